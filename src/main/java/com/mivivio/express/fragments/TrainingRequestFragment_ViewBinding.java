/*
 * Looks up the views of a training request form inside a given root view and stores them in the
 * fields of a TrainingRequestFragment, then clears those fields again on unbind. All lookups
 * happen in the constructor, so the fragment's fields can be used as soon as it returns. unbind
 * may run only once, and after it the fragment holds no view references.
 */
package com.mivivio.express.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class TrainingRequestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private TrainingRequestFragment target;

  /**
   * Each lookup fails at once with ButterKnife's IllegalStateException if the id is missing from
   * source or the view has another type. The quoted field name is used in that error message, so
   * it should match the field being filled.
   */
  public TrainingRequestFragment_ViewBinding(TrainingRequestFragment target, View source) {
    this.target = target;

    target.spinnerTrainingCategory = Utils.findRequiredViewAsType(source, R.id.spinr_training_category, "field 'spinnerTrainingCategory'", Spinner.class);
    target.editTextTraininTitle = Utils.findRequiredViewAsType(source, R.id.et_training_Title, "field 'editTextTraininTitle'", EditText.class);
    target.editTextTrainingDetails = Utils.findRequiredViewAsType(source, R.id.et_training_Details, "field 'editTextTrainingDetails'", EditText.class);
    target.spinnerTrainingTrainer = Utils.findRequiredViewAsType(source, R.id.spinr_trainer_name, "field 'spinnerTrainingTrainer'", Spinner.class);
    target.editTextTrainingCharge = Utils.findRequiredViewAsType(source, R.id.et_training_Charge, "field 'editTextTrainingCharge'", EditText.class);
    target.editTextTrainingDuration = Utils.findRequiredViewAsType(source, R.id.et_training_Duration, "field 'editTextTrainingDuration'", EditText.class);
    target.editTextTrainingVenue = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Venue, "field 'editTextTrainingVenue'", EditText.class);
    target.editTextTrainingSeats = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Seats, "field 'editTextTrainingSeats'", EditText.class);
    target.textViewTrainingDate = Utils.findRequiredViewAsType(source, R.id.tv_training_Date, "field 'textViewTrainingDate'", TextView.class);
    target.buttonRequestSubmit = Utils.findRequiredViewAsType(source, R.id.btn_taining_RequestSubmit, "field 'buttonRequestSubmit'", Button.class);
    target.spinnerDivision = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_Division, "field 'spinnerDivision'", Spinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_District, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerThana = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_Thana, "field 'spinnerThana'", Spinner.class);
  }

  @Override
  public void unbind() {
    TrainingRequestFragment target = this.target;
    // A null target means unbind already ran, and a repeated call is treated as an error rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the fragment keeps no views after this call. Any new
    // field added to the constructor needs a matching line here.
    target.spinnerTrainingCategory = null;
    target.editTextTraininTitle = null;
    target.editTextTrainingDetails = null;
    target.spinnerTrainingTrainer = null;
    target.editTextTrainingCharge = null;
    target.editTextTrainingDuration = null;
    target.editTextTrainingVenue = null;
    target.editTextTrainingSeats = null;
    target.textViewTrainingDate = null;
    target.buttonRequestSubmit = null;
    target.spinnerDivision = null;
    target.spinnerDistrict = null;
    target.spinnerThana = null;
  }
}
