// Stand-in for the Facebook SDK's LoginButton (a sign-in service these machines lack): a plain
// button that keeps the read permissions and fragment the app gives it. It never signs anyone in.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import java.util.List;

public class LoginButton extends AppCompatButton {

    private List<String> readPermissions;
    private Fragment fragment;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = permissions;
    }

    /**
     * The fragment whose onActivityResult would receive a login result.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
