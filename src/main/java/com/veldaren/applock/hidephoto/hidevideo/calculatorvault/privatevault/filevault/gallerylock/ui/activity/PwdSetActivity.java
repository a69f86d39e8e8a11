/*
 * Reuses the recovery screen's question picker and answer box, but its confirm button saves the
 * choice instead of checking it. A question number of 0 or an empty answer is refused with a
 * toast. Otherwise the number, the answer and a lock flag are committed together and RESULT_OK is
 * returned.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.PreferenceManager;

/**
 * Sets the security question and answer that PwdRecoverActivity asks for, on its screen, and
 * marks the password as set.
 */
public class PwdSetActivity extends PwdRecoverActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        confirmButton.setOnClickListener(view -> {
            String answer = answerEditText.getText().toString();
            if (questionNumber == 0 || answer.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please select a question and write an answer", Toast.LENGTH_SHORT).show();
                return;
            }
            // commit writes synchronously, so the values are stored before finish runs.
            PreferenceManager.editor.putInt("questionNumber", questionNumber).putString("answer", answer).putBoolean("lock", true).commit();
            setResult(RESULT_OK, getIntent());
            finish();
        });
    }
}
