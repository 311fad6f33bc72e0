/*
 * Lets the user keep up to ten emergency contacts, each a name and a phone number, stored through
 * BridgeDatabaseAdapter and listed in a RecyclerView. The Save button either inserts a new row or,
 * after an item's update action has filled the form, rewrites that row; rId tracks which of the
 * two modes is active. Every insert, update or delete that succeeds reloads the whole list from
 * the database and builds a new adapter. Deleting asks for confirmation in a dialog, and both the
 * Up arrow and the Back key close the screen.
 */
package com.mivivio.express.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.RecyclerViewItemClickListenerForTracking;
import com.mivivio.express.R;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
import com.mivivio.express.adapter.EmergencyNumberAdapter;
import com.mivivio.express.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContractEntry extends AppCompatActivity implements RecyclerViewItemClickListenerForTracking, View.OnClickListener {

    @BindView(R.id.et_UserName)
    EditText editTextUserName;
    @BindView(R.id.et_UserNumber)
    EditText editTextUserPhoneNumber;

    @BindView(R.id.btn_saveNumber)
    Button btnSave;
    @BindView(R.id.btn_Cancel)
    Button btnCancel;

    @BindView(R.id.rv_numberList)
    RecyclerView recyclerViewShowContactNumber;

    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Replaced by the list the database returns on each reload, so it always reflects the last
     * read.
     */
    private List<EmergencyNumberModel> sEmergencyNumberList = new ArrayList<>();
    private EmergencyNumberAdapter emnAdapter;

    /**
     * Id of the row being edited, or 0 when Save should insert a new contact.
     */
    private int rId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contract_entry);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.settings_toolbarEmergencyNumber);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Set Emergency Number");

        // The adapter is opened and closed around each read in setStudentTrackRecyclerview.
        dbAdapter = new BridgeDatabaseAdapter(this);

        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Loads the list once at start, or hides it and shows a toast if no contacts are stored.
        setStudentTrackRecyclerview();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_Cancel:
                cancelForm();
                break;

            case R.id.btn_saveNumber:
                saveContacts();
                break;
        }
    }

    private void saveContacts() {
        String uName = editTextUserName.getText().toString().trim();
        String uPhoneNumber = editTextUserPhoneNumber.getText().toString().trim();


        // Trimmed input must have a name of at least 4 characters and a number of at least 10;
        // "Ann" with "0123456789" is rejected because the name is too short.
        if (uName.length()>3 && uPhoneNumber.length()>9){
            if (rId==0){
                // A count above 9 means 10 rows already exist, so the eleventh insert is refused
                // and the form is left unchanged.
                if (dbAdapter.emergencyNumberRowCount()>9){
                    Toast.makeText(this, "Maximum 10 entry allow.", Toast.LENGTH_SHORT).show();
                }else {
                    dbAdapter.insertEmergencyContactData(uName, uPhoneNumber);
                    editTextUserName.setText("");
                    editTextUserPhoneNumber.setText("");
                    setStudentTrackRecyclerview();
                }
            }else {
                // Arguments are the row id, then the number, then the name; afterwards the form
                // goes back to insert mode.
                dbAdapter.updateEmergencyContact(rId, uPhoneNumber, uName);
                rId = 0;
                editTextUserName.setText("");
                editTextUserPhoneNumber.setText("");
                btnSave.setText("Save");
                setStudentTrackRecyclerview();
            }
        }else {
            Toast.makeText(this, "Please enter valid information.", Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelForm() {
        rId=0;
        editTextUserName.setText("");
        editTextUserPhoneNumber.setText("");
        btnSave.setText("Save");
    }

    private void setStudentTrackRecyclerview(){
        // Clears the old list before its reference is replaced, so an adapter still holding that
        // list sees it empty.
        sEmergencyNumberList.clear();
        dbAdapter.open();
        sEmergencyNumberList = dbAdapter.getEmergencyContactData();
        dbAdapter.close();

        if (!sEmergencyNumberList.isEmpty()){
            recyclerViewShowContactNumber.setVisibility(View.VISIBLE);

            emnAdapter = new EmergencyNumberAdapter(sEmergencyNumberList, this, this);
            emnAdapter.notifyDataSetChanged();
            // Uses a reversed vertical layout, so the first entry sits at the bottom and later
            // entries stack above it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            layoutManager.setReverseLayout(true);
            recyclerViewShowContactNumber.setLayoutManager(layoutManager);
            recyclerViewShowContactNumber.setAdapter(emnAdapter);
        }else {
            Toast.makeText(this, "No contact number exist.", Toast.LENGTH_SHORT).show();
            recyclerViewShowContactNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final int UID, String studentName, String studentTrackNumber, String userName) {
        // The fourth argument carries the action the item asks for; strings other than "update" or
        // "delete" do nothing.
        if (userName.equals("update")){
            rId = UID;
            editTextUserName.setText(studentName);
            editTextUserPhoneNumber.setText(studentTrackNumber);
            btnSave.setText("Update");
        }else if (userName.equals("delete")){
            AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this);
            deleteBuilder.setMessage("Plese select your action.");
            deleteBuilder.setTitle("Delete an entry?");
            deleteBuilder.setCancelable(false);

            deleteBuilder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only a successful delete refreshes the list; on failure the list and the
                    // edit state stay as they were.
                    if (dbAdapter.deleteRow(UID)){
                        Toast.makeText(EmergencyContractEntry.this, "One entry delete successfully.", Toast.LENGTH_SHORT).show();
                        // If the deleted row was the one being edited, reverts to insert mode so a
                        // later Save cannot target the removed id.
                        if (rId == UID){
                            rId = 0;
                            btnSave.setText("Save");
                        }
                        setStudentTrackRecyclerview();
                    }else {
                        Toast.makeText(EmergencyContractEntry.this, "ERROR to delete.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            deleteBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertConfirm = deleteBuilder.create();
            alertConfirm.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly; any other key returns false, reporting it unhandled
        // without passing it to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return false;
    }
}
