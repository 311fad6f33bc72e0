/*
 * Binds the profile-edit screen's views into fields of a ProfileEditActivity and later clears
 * them. The one-argument constructor searches the activity's whole window, and the two-argument
 * one looks up each view by id and casts it to the field's type. unbind sets every bound field and
 * the stored target to null. The constructor must run first, and unbind may run only once, because
 * a second call finds target null and throws IllegalStateException.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProfileEditActivity target;

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // The decor view is the root of the whole window, so every id below must already be inflated,
    // which means setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // Each lookup takes the view id, a description that Utils uses in its error if the view is
    // missing or of another type, and the class to cast to.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_Profile_Name, "field 'editTextName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Profile_PhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextBirthDate = Utils.findRequiredViewAsType(source, R.id.et_Profile_BirthDate, "field 'editTextBirthDate'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.et_Profile_Address, "field 'editTextAddress'", EditText.class);
    target.spnrProfessionsProfile = Utils.findRequiredViewAsType(source, R.id.spnrProfessionsProfile, "field 'spnrProfessionsProfile'", Spinner.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Profile_NID, "field 'editTextNID'", EditText.class);
    target.editTextFatherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_FatherName, "field 'editTextFatherName'", EditText.class);
    target.edittextMotherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_MotherName, "field 'edittextMotherName'", EditText.class);
    target.spnrBloodGroup = Utils.findRequiredViewAsType(source, R.id.spnrBloodGroup, "field 'spnrBloodGroup'", Spinner.class);
    target.edittextFb = Utils.findRequiredViewAsType(source, R.id.et_Profile_Fb, "field 'edittextFb'", EditText.class);
    target.edittextNominee = Utils.findRequiredViewAsType(source, R.id.et_Profile_nominee, "field 'edittextNominee'", EditText.class);
    target.buttonUpdateInfo = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_UpdateInfo, "field 'buttonUpdateInfo'", Button.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_More, "field 'buttonMore'", Button.class);
    // The profile picture view is a CircleImageView, so the layout must declare that type under
    // this id.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'profileImage'", CircleImageView.class);
    target.uploadImage = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'uploadImage'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the activity's view fields.
    ProfileEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views that belong to the window.
    target.editTextName = null;
    target.editTextPhoneNumber = null;
    target.editTextBirthDate = null;
    target.editTextAddress = null;
    target.spnrProfessionsProfile = null;
    target.editTextNID = null;
    target.editTextFatherName = null;
    target.edittextMotherName = null;
    target.spnrBloodGroup = null;
    target.edittextFb = null;
    target.edittextNominee = null;
    target.buttonUpdateInfo = null;
    target.buttonMore = null;
    target.profileImage = null;
    target.uploadImage = null;
  }
}
