/*
 * Exercises the member message screens against canned backend answers. The Message tile opens the
 * inbox and outbox tabs, a row tap leads to the mail details screen, and a mail is composed with a
 * receiver picked from the admin list. Robolectric only records activities started by another, so
 * each test builds the next screen itself from the recorded intent and, for the admin pick, hands
 * the result back by hand. The tests share the setUp answers for inbox, outbox and read, and each
 * adds the answers it needs.
 */
package com.mivivio.express.fragments.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.ComposeMailActivity;
import com.mivivio.express.activity.MailDetailsActivity;
import com.mivivio.express.activity.MemberAdminListActivity;
import com.mivivio.express.activity.MemberFormLoadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Backend paths the screens post to; answer, await and requests are all keyed by these
     * strings.
     */
    private static final String INBOX = "api/inbox.php";
    private static final String OUTBOX = "api/outbox.php";
    private static final String READ = "api/read.php";
    private static final String DETAILS = "api/mail_details.php";
    private static final String SEND = "api/mail.php";
    private static final String ADMINS = "api/teacher_list.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Two inbox rows with ids 11 and 12, so a tap on position 1 has a distinct id to check.
        backend.answer(INBOX, "{'error':0,'inbox':["
                + "{'message_id':'11','date':'2026-03-01','name':'Admin Desk','subject':'Welcome','message':'Hello'},"
                + "{'message_id':'12','date':'2026-03-02','name':'Help Line','subject':'Payment','message':'Paid'}]}");
        backend.answer(OUTBOX, "{'error':0,'outbox':[{'message_id':'21','date':'2026-03-03','name':'Admin Desk','subject':'Question','message':'When?'}]}");
        // Answered because a tap on an inbox row posts to this endpoint.
        backend.answer(READ, "{'error':0}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** The home screen's Message tile opens MemberFormLoadActivity with FRGID "32". */
    private MemberFormLoadActivity open() {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", "32");
        // setup brings the activity to resumed, so the fragment for FRGID 32 is in place when this
        // returns.
        return Robolectric.buildActivity(MemberFormLoadActivity.class, tile).setup().get();
    }

    @Test
    public void inboxListsMessagesAndATapReadsAndOpensOne() throws Exception {
        backend.answer(DETAILS, "{'error':0,'from':'Admin Desk','subject':'Payment','message':'Your payment arrived.'}");
        MemberFormLoadActivity host = open();
        assertEquals("Message", host.getSupportActionBar().getTitle().toString());
        List<BackendStandIn.Request> sent = backend.await(INBOX, 1);
        assertEquals("M100", sent.get(0).fields.get("user_name"));
        // The inbox request carries the signed-in member's password as well as the name.
        assertEquals("secret", sent.get(0).fields.get("password"));

        RecyclerView inbox = host.findViewById(R.id.recycler_view_for_inbox);
        assertEquals(2, inbox.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = inbox.findViewHolderForAdapterPosition(1);
        assertEquals("Payment", ((TextView) second.itemView.findViewById(R.id.txt_rowMessage_Subject)).getText().toString());

        // A tap first marks the message read: message_id is the row's id, 12, and the type is
        // "inbox".
        second.itemView.performClick();
        BackendStandIn.Request read = backend.await(READ, 1).get(0);
        assertEquals("12", read.fields.get("message_id"));
        assertEquals("inbox", read.fields.get("type"));
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The recorded intent is built into a real MailDetailsActivity, which then asks for the
        // details of mail 12.
        MailDetailsActivity details = Robolectric.buildActivity(MailDetailsActivity.class, opened).setup().get();
        assertEquals("12", backend.await(DETAILS, 1).get(0).fields.get("mail_id"));
        // The header label reads "From" for an inbox mail; the sender and the body come from the
        // details answer, not from the list row.
        assertEquals("From", ((TextView) details.findViewById(R.id.from_h)).getText().toString());
        assertEquals("Admin Desk", ((TextView) details.findViewById(R.id.txt_outbox_messageFrom)).getText().toString());
        assertEquals("Your payment arrived.", ((TextView) details.findViewById(R.id.txt_outbox_messageBody)).getText().toString());

        // The compose button starts ComposeMailActivity, which is read back from the recorded
        // intents.
        host.findViewById(R.id.fab_compose_mail).performClick();
        assertEquals(ComposeMailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outboxTabListsSentMessages() throws Exception {
        MemberFormLoadActivity host = open();
        com.google.android.material.tabs.TabLayout tabs = host.findViewById(R.id.message_tabs);
        assertEquals("Outbox", tabs.getTabAt(1).getText().toString());
        // The main looper is idled after the tab switch so queued work for the outbox page runs
        // before its request is awaited.
        tabs.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        backend.await(OUTBOX, 1);
        RecyclerView outbox = host.findViewById(R.id.recycler_view_for_outbox);
        // One outbox row, matching the single setUp entry.
        assertEquals(1, outbox.getAdapter().getItemCount());
        assertEquals("Question", ((TextView) outbox.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_rowMessage_Subject)).getText().toString());
    }

    @Test
    public void composePicksAnAdminAndSendsTheMail() throws Exception {
        // Two admins, the second with an empty mobile, so the call button can be checked for the
        // missing-number case.
        backend.answer(ADMINS, "{'error':0,'search_result':[{'id':'A1','name':'Admin Desk','mobile':'01711111111','who':'Admin','image':'a.jpg'},"
                + "{'id':'A2','name':'Help Line','mobile':'','who':'Support','image':'h.jpg'}]}");
        backend.answer(SEND, "{'error':0}");
        // Built without an intent, so the screen starts with no receiver.
        ActivityController<ComposeMailActivity> controller = Robolectric.buildActivity(ComposeMailActivity.class).setup();
        ComposeMailActivity screen = controller.get();

        // Sending before a receiver is chosen is refused.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.news_menu_send));
        assertEquals("Choose a receiver first", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_composeMail_AdminList).performClick();
        // The admin list is started for a result, so its intent is taken from the for-result
        // queue.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MemberAdminListActivity.class.getName(), pick.getComponent().getClassName());

        // The admin list: search by name, then tap the admin's picture.
        MemberAdminListActivity list = Robolectric.buildActivity(MemberAdminListActivity.class, pick).setup().get();
        // The admin list loads from teacher_list.php when it opens.
        backend.await(ADMINS, 1);
        RecyclerView admins = list.findViewById(R.id.rv_memberAdminList);
        assertEquals(2, admins.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.et_SearchAdmin)).setText("help");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, admins.getAdapter().getItemCount());
        // With an empty mobile, the call button shows a toast instead.
        admins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.callForHelp).performClick();
        assertEquals("Mobile Number not provided!", ShadowToast.getTextOfLatestToast());
        // Tapping the picture, not the row, picks the admin: the list sets its result and
        // finishes.
        admins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_row_MemberAdminList).performClick();
        assertTrue(list.isFinishing());
        // The result is delivered by hand with the list's own result intent, and it fills the To
        // field with the admin's name.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Help Line", ((TextView) screen.findViewById(R.id.txt_composeMail_SendTo)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_composeMail_Subject)).setText("Withdraw");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.news_menu_send));
        // A subject alone is not enough: the empty body gets an inline error instead of a toast,
        // and no mail is sent yet.
        assertEquals("Write your message", ((EditText) screen.findViewById(R.id.et_composeMail_body)).getError().toString());
        ((EditText) screen.findViewById(R.id.et_composeMail_body)).setText("Please check my withdraw.");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.news_menu_send));
        BackendStandIn.Request mail = backend.await(SEND, 1).get(0);
        // The receiver is A2, the admin picked above; receiver_category is "member" although that
        // admin's who is "Support".
        assertEquals("A2", mail.fields.get("receiver_id"));
        assertEquals("member", mail.fields.get("receiver_category"));
        assertEquals("Withdraw", mail.fields.get("subject"));
        assertEquals("Please check my withdraw.", mail.fields.get("message"));
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
        // A sent mail shows "Message sent" and closes the compose screen.
        assertTrue(screen.isFinishing());
    }
}
