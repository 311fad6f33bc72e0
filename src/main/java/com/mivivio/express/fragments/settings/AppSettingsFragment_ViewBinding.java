/*
 * Binds all seven view fields of AppSettingsFragment (two switches and five clickable rows) to
 * views in the inflated settings layout, and unbind sets each one back to null. ButterKnife.bind
 * in the fragment's onCreateView is what constructs this binder.
 */
package com.mivivio.express.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class AppSettingsFragment_ViewBinding implements Unbinder {
  private AppSettingsFragment target;

  /**
   * Every lookup must succeed before the fragment sets click listeners on these fields, since
   * findRequiredViewAsType throws when the id is absent or the view is not of the requested class.
   */
  public AppSettingsFragment_ViewBinding(AppSettingsFragment target, View source) {
    this.target = target;

    target.switchSMSSystem = Utils.findRequiredViewAsType(source, R.id.sws_Settings_OnOffSmsSystem, "field 'switchSMSSystem'", Switch.class);
    target.switchSpeakingSystem = Utils.findRequiredViewAsType(source, R.id.sws_Settings_AutoSpeechOnOffSystem, "field 'switchSpeakingSystem'", Switch.class);
    target.linearLayoutPrivacy = Utils.findRequiredViewAsType(source, R.id.lnr_goPrivicy, "field 'linearLayoutPrivacy'", LinearLayout.class);
    target.linearLayoutNotification = Utils.findRequiredViewAsType(source, R.id.lnr_goNotification, "field 'linearLayoutNotification'", LinearLayout.class);
    target.linearLayoutEmergencyNumberl = Utils.findRequiredViewAsType(source, R.id.lnr_goEmergencyNumber, "field 'linearLayoutEmergencyNumberl'", LinearLayout.class);
    target.linearLayoutBackupAllContacts = Utils.findRequiredViewAsType(source, R.id.lnr_goBackupPhoneNumber, "field 'linearLayoutBackupAllContacts'", LinearLayout.class);
    target.linearLayoutRestoreNumber = Utils.findRequiredViewAsType(source, R.id.lnr_goRestorePhoneNumber, "field 'linearLayoutRestoreNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any second unbind call into the exception above, and the
    // fragment's fields are cleared only once.
    this.target = null;

    target.switchSMSSystem = null;
    target.switchSpeakingSystem = null;
    target.linearLayoutPrivacy = null;
    target.linearLayoutNotification = null;
    target.linearLayoutEmergencyNumberl = null;
    target.linearLayoutBackupAllContacts = null;
    target.linearLayoutRestoreNumber = null;
  }
}
