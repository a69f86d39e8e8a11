/*
 * Password recovery by security question: the user picks a question from a spinner and types an
 * answer, and a match against the stored question and answer resets the lock. The spinner position
 * is stored directly as the question number, so this list's order must match the one used when the
 * question was saved, and position 0 is a prompt that counts as no choice. On a match the stored
 * password is replaced with a fixed value, the "lock" flag is cleared, and the calculator lock
 * screen opens with the title "Enter New Password". Back returns the launching intent with
 * RESULT_OK.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.PreferenceManager;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.PopupActionSpinner;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.TouchInterceptor;

import java.util.ArrayList;

public class PwdRecoverActivity extends AppCompatActivity implements TouchInterceptor, AdapterView.OnItemSelectedListener {
    public EditText answerEditText;
    public Button confirmButton;
    public PopupActionSpinner spinner;
    public ImageView backButton;
    /**
     * Set by onItemSelected to the spinner position; 0 means only the prompt is selected.
     */
    public int questionNumber = 0;
    /**
     * A one-element array shared with the spinner below, alongside this activity as its touch
     * interceptor.
     */
    public PopupActionSpinner[] spinners = null;

    @Override
    public void onTouchIntercepted(View view) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.set_recover_act);
        ImageView imageView = (ImageView) findViewById(R.id.back_button);
        this.backButton = imageView;
        // Returns the intent this activity was started with, unchanged.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = PwdRecoverActivity.this.getIntent();
                PwdRecoverActivity.this.setResult(-1, intent);
                PwdRecoverActivity.this.finish();
            }
        });
        this.backButton.setImageResource(R.drawable.ic_back);
        this.confirmButton = (Button) findViewById(R.id.confirmButton);
        this.spinner = (PopupActionSpinner) findViewById(R.id.spinner1);
        this.answerEditText = (EditText) findViewById(R.id.answer);
        ArrayList arrayList = new ArrayList();
        // Index 0 is a prompt, not a question; confirm rejects questionNumber 0.
        arrayList.add("Select your security question?");
        arrayList.add("What is your pet name?");
        arrayList.add("Who is your favorite teacher?");
        arrayList.add("Who is your favorite actor?");
        arrayList.add("Who is your favorite actress?");
        arrayList.add("Who is your favorite cricketer?");
        arrayList.add("Who is your favorite footballer?");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_layout, arrayList);
        arrayAdapter.setDropDownViewResource(17367049);
        this.spinner.setAdapter(arrayAdapter);
        this.spinner.setOnItemSelectedListener(this);
        PopupActionSpinner[] popupActionSpinnerArr = new PopupActionSpinner[1];
        this.spinners = popupActionSpinnerArr;
        PopupActionSpinner popupActionSpinner = this.spinner;
        popupActionSpinnerArr[0] = popupActionSpinner;
        // The spinner receives this activity as interceptor, whose onTouchIntercepted does
        // nothing, and the array holding only itself.
        popupActionSpinner.touchInterceptor = this;
        popupActionSpinner.spinners = popupActionSpinnerArr;
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Rejects an unchosen question or an empty answer before the stored values are
                // read.
                if (PwdRecoverActivity.this.questionNumber == 0 || PwdRecoverActivity.this.answerEditText.getText().toString().isEmpty()) {
                    Toast.makeText(PwdRecoverActivity.this.getApplicationContext(), "Please select a question and write an answer", Toast.LENGTH_SHORT).show();
                } else if (PreferenceManager.preferences.getInt("questionNumber", 0) == PwdRecoverActivity.this.questionNumber && PreferenceManager.preferences.getString("answer", "").equals(PwdRecoverActivity.this.answerEditText.getText().toString())) {
                    // Replaces the stored password with a fixed value before the user is sent to
                    // choose a new one.
                    PreferenceManager.setPassword("1336");
                    // commit writes the flag synchronously, before the next screen starts.
                    PreferenceManager.editor.putBoolean("lock", false).commit();
                    Intent intent = new Intent(PwdRecoverActivity.this, CalcualtorLockActivity.class);
                    intent.putExtra("title", "Enter New Password");
                    PwdRecoverActivity.this.startActivity(intent);
                    PwdRecoverActivity.this.finish();
                } else {
                    Toast.makeText(PwdRecoverActivity.this.getApplicationContext(), "Your question and answer didn't matches", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Stores the raw position, the same value the stored "questionNumber" is compared with.
        this.questionNumber = i;
    }
}
