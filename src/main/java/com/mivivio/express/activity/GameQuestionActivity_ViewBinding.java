/*
 * Connects GameQuestionActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given root, assigning each field by resource ID.
 * findRequiredViewAsType fails when a view is missing or of the wrong type. unbind nulls every
 * field and may run only once.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class GameQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null to mark the bindings as cleared.
   */
  private GameQuestionActivity target;

  public GameQuestionActivity_ViewBinding(GameQuestionActivity target) {
    // Searching the whole decor view finds views anywhere in the content layout, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GameQuestionActivity_ViewBinding(GameQuestionActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when the view is missing or has another
    // type.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_imageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutVideoSection = Utils.findRequiredViewAsType(source, R.id.lnr_videoSection, "field 'linearLayoutVideoSection'", LinearLayout.class);
    target.videoViewVideo = Utils.findRequiredViewAsType(source, R.id.viewView_QuestionVideo, "field 'videoViewVideo'", VideoView.class);
    target.imageViewQuestionImage = Utils.findRequiredViewAsType(source, R.id.img_GameQuestion_QuestionImg, "field 'imageViewQuestionImage'", ImageView.class);
    target.textViewMainQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_Question, "field 'textViewMainQuestion'", TextView.class);
    target.radioGroupQuestions = Utils.findRequiredViewAsType(source, R.id.rdoGrp_GameQuestions, "field 'radioGroupQuestions'", RadioGroup.class);
    target.radioButtonAnswerOne = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionOne, "field 'radioButtonAnswerOne'", RadioButton.class);
    target.radioButtonAnswerTwo = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionTwo, "field 'radioButtonAnswerTwo'", RadioButton.class);
    target.radioButtonAnswerThree = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionThree, "field 'radioButtonAnswerThree'", RadioButton.class);
    target.radioButtonAnswerFour = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionFour, "field 'radioButtonAnswerFour'", RadioButton.class);
    target.textViewTestCancel = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_CancelGame, "field 'textViewTestCancel'", TextView.class);
    target.textViewTestNextQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_NextQuestion, "field 'textViewTestNextQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    GameQuestionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so it no longer holds the
    // view tree through them.
    target.linearLayoutImageSection = null;
    target.linearLayoutVideoSection = null;
    target.videoViewVideo = null;
    target.imageViewQuestionImage = null;
    target.textViewMainQuestion = null;
    target.radioGroupQuestions = null;
    target.radioButtonAnswerOne = null;
    target.radioButtonAnswerTwo = null;
    target.radioButtonAnswerThree = null;
    target.radioButtonAnswerFour = null;
    target.textViewTestCancel = null;
    target.textViewTestNextQuestion = null;
  }
}
