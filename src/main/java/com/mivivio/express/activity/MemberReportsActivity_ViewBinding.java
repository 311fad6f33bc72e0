/*
 * Connects each view field of a MemberReportsActivity to its widget in a layout, and later clears
 * those fields. The constructor looks up eighteen card views, eighteen plain views and eighteen
 * text views by resource id under a source view. It writes each one straight into the activity's
 * fields, and unbind sets the same fields back to null. Every lookup is required, so binding must
 * happen after the activity's layout is in place. Unbind may run only once for each binding
 * object.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

/**
 * Implements Unbinder so the activity can release all of its view references through a single
 * unbind call.
 */
public class MemberReportsActivity_ViewBinding implements Unbinder {
    /**
     * The only link back to the bound activity; unbind treats a null value here as meaning the
     * bindings were already cleared.
     */
    private MemberReportsActivity target;

    /**
     * Binds against the activity's whole window, so the lookups search the decor view tree, which
     * holds the content set by setContentView.
     */
    public MemberReportsActivity_ViewBinding(MemberReportsActivity target) {
        // Calls the two-argument constructor, so both ways of binding share one lookup path.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view; each lookup searches only below source, so a root that
     * does not contain one of the ids makes that lookup fail.
     */
    public MemberReportsActivity_ViewBinding(MemberReportsActivity target, View source) {
        // Kept so unbind can reach the same activity later without being given it again.
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing under source or the view is not of the given class. A layout change that
        // drops or retypes a card therefore stops the activity at bind time instead of leaving a
        // null field.
        target.cardViewTree = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Tree, "field 'cardViewTree'", CardView.class);
        target.cardViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_TeamInfo, "field 'cardViewTeamInfo'", CardView.class);
        target.cardViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_IncomeBalance, "field 'cardViewIncomeBalace'", CardView.class);
        target.cardViewGeneration = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Generation, "field 'cardViewGeneration'", CardView.class);
        target.cardViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_WithdrawReport, "field 'cardViewWithdrawReport'", CardView.class);
        target.cardViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_FundTransferReport, "field 'cardViewFundTransferReport'", CardView.class);
        target.cardViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MatchingReport, "field 'cardViewMatchingReport'", CardView.class);
        target.cardViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseCommission, "field 'cardViewPurchaseCommission'", CardView.class);
        target.cardViewAutoClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AutoClub, "field 'cardViewAutoClub'", CardView.class);
        target.cardViewProductList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_ProductList, "field 'cardViewProductList'", CardView.class);
        target.cardViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseReport, "field 'cardViewPurchaseReport'", CardView.class);
        target.cardViewStockReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_StockReport, "field 'cardViewStockReport'", CardView.class);
        // The card is looked up under the AgentComm id, while the matching plain view and text
        // view use AgentCommission ids, so renaming one of these ids in the layout does not carry
        // over to the others.
        target.cardViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentComm, "field 'cardViewAgentCommission'", CardView.class);
        target.cardViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentWithdraw, "field 'cardViewAgentWithdrawReport'", CardView.class);
        target.cardViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MemberPayment, "field 'cardViewMemberPayment'", CardView.class);
        target.cardViewPIPClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PipClub, "field 'cardViewPIPClub'", CardView.class);
        target.cardViewAdminList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AdminList, "field 'cardViewAdminList'", CardView.class);
        target.cardViewGameReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_GameReport, "field 'cardViewGameReport'", CardView.class);
        // These eighteen use findRequiredView with no class check, so a view of any type with the
        // id is accepted and only a missing id throws.
        target.viewTree = Utils.findRequiredView(source, R.id.view_MemberForm_Tree, "field 'viewTree'");
        target.viewTeamInfo = Utils.findRequiredView(source, R.id.view_MemberForm_TeamInfo, "field 'viewTeamInfo'");
        target.viewIncomeBalance = Utils.findRequiredView(source, R.id.view_MemberForm_IncomeBalance, "field 'viewIncomeBalance'");
        target.viewGeneration = Utils.findRequiredView(source, R.id.view_MemberForm_Generation, "field 'viewGeneration'");
        target.viewWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_WithdrawReport, "field 'viewWithdrawReport'");
        target.viewFundTransferReport = Utils.findRequiredView(source, R.id.view_MemberForm_FundTransferReport, "field 'viewFundTransferReport'");
        target.viewMatchingReport = Utils.findRequiredView(source, R.id.view_MemberForm_MatchingReport, "field 'viewMatchingReport'");
        target.viewPurchaseCommission = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseCommission, "field 'viewPurchaseCommission'");
        target.viewAutoClub = Utils.findRequiredView(source, R.id.view_MemberForm_AutoClub, "field 'viewAutoClub'");
        target.viewProductList = Utils.findRequiredView(source, R.id.view_MemberForm_ProductList, "field 'viewProductList'");
        target.viewPurchaseReport = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseReport, "field 'viewPurchaseReport'");
        target.viewStockReport = Utils.findRequiredView(source, R.id.view_MemberForm_StockReport, "field 'viewStockReport'");
        target.viewAgentCommission = Utils.findRequiredView(source, R.id.view_MemberForm_AgentCommission, "field 'viewAgentCommission'");
        // The plain view and text view for the agent withdraw row use AgentWithdrawRepo ids, while
        // the card uses AgentWithdraw, so each id must be kept in step with the layout separately.
        target.viewAgentWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_AgentWithdrawRepo, "field 'viewAgentWithdrawReport'");
        target.viewMemberPayment = Utils.findRequiredView(source, R.id.view_MemberForm_MemberPayment, "field 'viewMemberPayment'");
        target.viewPipClub = Utils.findRequiredView(source, R.id.view_MemberForm_PipClub, "field 'viewPipClub'");
        target.viewAdminList = Utils.findRequiredView(source, R.id.view_MemberForm_AdminList, "field 'viewAdminList'");
        target.viewGameReport = Utils.findRequiredView(source, R.id.view_MemberForm_GameReport, "field 'viewGameReport'");
        // Text views are type checked like the cards, so a layout that replaces one of these with
        // a view that is not a TextView fails here rather than at first use.
        target.textViewTree = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Tree, "field 'textViewTree'", TextView.class);
        target.textViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_TeamInfo, "field 'textViewTeamInfo'", TextView.class);
        target.textViewIncomeBalance = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_IncomeBalance, "field 'textViewIncomeBalance'", TextView.class);
        target.textViewGeneration = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Generation, "field 'textViewGeneration'", TextView.class);
        target.textViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_WithdrawReport, "field 'textViewWithdrawReport'", TextView.class);
        target.textViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_FundTransferReport, "field 'textViewFundTransferReport'", TextView.class);
        target.textViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MatchingReport, "field 'textViewMatchingReport'", TextView.class);
        target.textViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseCommission, "field 'textViewPurchaseCommission'", TextView.class);
        target.textViewAutoClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AutoClub, "field 'textViewAutoClub'", TextView.class);
        target.textViewProductList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_ProductList, "field 'textViewProductList'", TextView.class);
        target.textViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseReport, "field 'textViewPurchaseReport'", TextView.class);
        target.textViewStockReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_StockReport, "field 'textViewStockReport'", TextView.class);
        target.textViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentCommission, "field 'textViewAgentCommission'", TextView.class);
        target.textViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentWithdrawRepo, "field 'textViewAgentWithdrawReport'", TextView.class);
        target.textViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MemberPayment, "field 'textViewMemberPayment'", TextView.class);
        target.textViewPipClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PipClub, "field 'textViewPipClub'", TextView.class);
        target.textViewAdminList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AdminList, "field 'textViewAdminList'", TextView.class);
        target.textViewGameReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_GameReport, "field 'textViewGameReport'", TextView.class);
    }

    /**
     * Releases every reference the constructor stored, so after this call the activity no longer
     * holds any of these widgets.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the assignments below still reach the
        // activity.
        MemberReportsActivity target = this.target;
        // A second call finds the field already null and throws, so each binding object must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity's fields, so the object reads as unbound from this point on.
        this.target = null;

        // Each field set in the constructor is nulled here. A field added to the constructor must
        // also be added to this list, or it keeps its view after unbind.
        target.cardViewTree = null;
        target.cardViewTeamInfo = null;
        target.cardViewIncomeBalace = null;
        target.cardViewGeneration = null;
        target.cardViewWithdrawReport = null;
        target.cardViewFundTransferReport = null;
        target.cardViewMatchingReport = null;
        target.cardViewPurchaseCommission = null;
        target.cardViewAutoClub = null;
        target.cardViewProductList = null;
        target.cardViewPurchaseReport = null;
        target.cardViewStockReport = null;
        target.cardViewAgentCommission = null;
        target.cardViewAgentWithdrawReport = null;
        target.cardViewMemberPayment = null;
        target.cardViewPIPClub = null;
        target.cardViewAdminList = null;
        target.cardViewGameReport = null;
        // The plain views are cleared the same way as the cards, because they are held just as
        // strongly by the activity.
        target.viewTree = null;
        target.viewTeamInfo = null;
        target.viewIncomeBalance = null;
        target.viewGeneration = null;
        target.viewWithdrawReport = null;
        target.viewFundTransferReport = null;
        target.viewMatchingReport = null;
        target.viewPurchaseCommission = null;
        target.viewAutoClub = null;
        target.viewProductList = null;
        target.viewPurchaseReport = null;
        target.viewStockReport = null;
        target.viewAgentCommission = null;
        target.viewAgentWithdrawReport = null;
        target.viewMemberPayment = null;
        target.viewPipClub = null;
        target.viewAdminList = null;
        target.viewGameReport = null;
        // The text views come last, in the same order in which the constructor bound them.
        target.textViewTree = null;
        target.textViewTeamInfo = null;
        target.textViewIncomeBalance = null;
        target.textViewGeneration = null;
        target.textViewWithdrawReport = null;
        target.textViewFundTransferReport = null;
        target.textViewMatchingReport = null;
        target.textViewPurchaseCommission = null;
        target.textViewAutoClub = null;
        target.textViewProductList = null;
        target.textViewPurchaseReport = null;
        target.textViewStockReport = null;
        target.textViewAgentCommission = null;
        target.textViewAgentWithdrawReport = null;
        target.textViewMemberPayment = null;
        target.textViewPipClub = null;
        target.textViewAdminList = null;
        target.textViewGameReport = null;
    }
}
