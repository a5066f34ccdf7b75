/*
 * Dialog that asks for a file name and a sound type, then reports the choice back through the
 * caller's Message. The type list is music, alarm, notification and ringtone in that order. The
 * dialog starts on ringtone, index 3, with the name prefilled as prefix, a space and the type
 * label. The save and save-as-default buttons fill the Message with the typed text in obj, the
 * type index in arg1 and an action code in arg2. They then send it and dismiss the dialog, and the
 * receiver tells the two buttons apart by arg2.
 */
package app.ringtone.ui.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity;

import java.util.ArrayList;

public class FileSaveDialog extends Dialog {
    public View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FileSaveDialog.this.dismiss();
        }
    };
    public EditText filenameEdit;
    public String prefix;
    public ArrayList<String> ringtoneTypes;
    public Message resultMessage;
    /**
     * Sends arg2 7, while saveListener sends 101; everything else in the Message is filled the
     * same way.
     */
    public View.OnClickListener saveDefaultListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // obj holds the EditText's live Editable rather than a String copy.
            FileSaveDialog.this.resultMessage.obj = FileSaveDialog.this.filenameEdit.getText();
            FileSaveDialog.this.resultMessage.arg1 = FileSaveDialog.this.typeSpinner.getSelectedItemPosition();
            FileSaveDialog.this.resultMessage.arg2 = 7;
            FileSaveDialog.this.resultMessage.sendToTarget();
            FileSaveDialog.this.dismiss();
        }
    };
    public View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FileSaveDialog.this.resultMessage.obj = FileSaveDialog.this.filenameEdit.getText();
            FileSaveDialog.this.resultMessage.arg1 = FileSaveDialog.this.typeSpinner.getSelectedItemPosition();
            FileSaveDialog.this.resultMessage.arg2 = 101;
            FileSaveDialog.this.resultMessage.sendToTarget();
            FileSaveDialog.this.dismiss();
        }
    };
    public Spinner typeSpinner;
    /**
     * Index of the type whose label was last written into the name field. updateFilename uses it
     * to tell whether the user has changed the suggested name.
     */
    public int lastTypeIndex;

    static {
        new RingdroidEditActivity();
    }

    public FileSaveDialog(Context context, Resources resources, String prefix, Message resultMessage) {
        super(context);
        setContentView(R.layout.file_save);
        setTitle(resources.getString(R.string.file_save_title));
        // The order of the four labels fixes the index sent in arg1: 0 music, 1 alarm, 2
        // notification, 3 ringtone.
        this.ringtoneTypes = new ArrayList<>();
        this.ringtoneTypes.add(resources.getString(R.string.type_music));
        this.ringtoneTypes.add(resources.getString(R.string.type_alarm));
        this.ringtoneTypes.add(resources.getString(R.string.type_notification));
        this.ringtoneTypes.add(resources.getString(R.string.type_ringtone));
        this.filenameEdit = (EditText) findViewById(R.id.filename);
        this.filenameEdit.requestFocus();
        ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(this.filenameEdit, 1);
        this.prefix = prefix;
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(context,
                R.layout.spinner_item2, this.ringtoneTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.typeSpinner = (Spinner) findViewById(R.id.ringtone_type);
        this.typeSpinner.setAdapter(typeAdapter);
        this.typeSpinner.setPopupBackgroundResource(R.color.light_primary_blue);
        // The selection and lastTypeIndex are both set to 3 before the first fill. This keeps the
        // later comparison in updateFilename consistent.
        this.typeSpinner.setSelection(3);
        this.lastTypeIndex = 3;
        // Fills the name without comparing, because nothing has been typed yet.
        updateFilename(false);
        this.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FileSaveDialog.this.updateFilename(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                ((TextView) parent.getChildAt(0)).setTextColor(-16777216);
            }
        });
        Button saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(this.saveListener);
        saveButton.setOnClickListener(this.saveListener);
        Button saveDefaultButton = (Button) findViewById(R.id.save_make_default);
        saveDefaultButton.setOnClickListener(this.saveDefaultListener);
        Button cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this.cancelListener);
        // The Message is stored last. The save listeners read it only when a button is clicked,
        // which happens after construction.
        this.resultMessage = resultMessage;
    }

    /**
     * Rewrites the name field with prefix, a space and the selected type label. With withCompare,
     * it does so only if the field still holds exactly the text made from the previous type, so a
     * name the user typed is kept. For example, with prefix P and the field still reading P plus
     * the ringtone label, picking alarm changes it to P plus the alarm label. If the user had
     * typed Mine, the check fails and Mine stays.
     */
    public void updateFilename(boolean withCompare) {
        if (withCompare) {
            CharSequence fnc = this.filenameEdit.getText();
            String cur = this.prefix + " " + this.ringtoneTypes.get(this.lastTypeIndex);
            if (!cur.contentEquals(fnc)) {
                return;
            }
        }
        int typeIndex = this.typeSpinner.getSelectedItemPosition();
        this.filenameEdit.setText(this.prefix + " " + this.ringtoneTypes.get(typeIndex));
        this.lastTypeIndex = this.typeSpinner.getSelectedItemPosition();
    }
}
