/*
 * Exercises the calculator that hides the vault. It covers arithmetic, the backspace and clear
 * keys, first-run password creation and confirmation, unlocking with the stored password, recovery
 * through the security question and the splash screen's permission step. The press helper maps
 * characters to the calculator's key ids and clicks them in order, and shown reads the result
 * field. setPassword runs the whole first-run flow and discards the activities it started. Intents
 * are read from Robolectric's queue of started activities in the order they were started.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.PreferenceManager;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.CalcualtorLockActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HomeActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.PwdRecoverActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.PwdSetActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.SplshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorLockTest {
    /**
     * Indexed by digit value, so for '7' the index key - '0' is 7 and selects num7.
     */
    static final int[] DIGITS = {R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9};

    static CalcualtorLockActivity calculator() {
        return Robolectric.buildActivity(CalcualtorLockActivity.class).setup().get();
    }

    /** Presses the keys of text: digits, ".", "+", "-", "x", "/", "=". */
    static void press(CalcualtorLockActivity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // Any character not listed falls through to num_equal, so a stray 'a' would press "="
            // rather than fail.
            int id = Character.isDigit(key) ? DIGITS[key - '0'] : key == '.' ? R.id.num_dot : key == '+' ? R.id.num_plus
                    : key == '-' ? R.id.num_mins : key == 'x' ? R.id.numx : key == '/' ? R.id.num_division : R.id.num_equal;
            activity.findViewById(id).performClick();
        }
    }

    static String shown(CalcualtorLockActivity activity) {
        return activity.totalText.getText().toString();
    }

    /** First run: the password is set twice with "=", then the security question. */
    static void setPassword(String password) {
        CalcualtorLockActivity activity = calculator();
        press(activity, password + "=" + password + "=");
        PwdSetActivity set = Robolectric.buildActivity(PwdSetActivity.class).setup().get();
        ((Spinner) set.findViewById(R.id.spinner1)).setSelection(2);
        // Idling the main looper runs anything the spinner posted for its new selection before the
        // answer is typed and confirmed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) set.findViewById(R.id.answer)).setText("Rex");
        set.findViewById(R.id.confirmButton).performClick();
        // The intents queued during setup are cleared, so the caller's later
        // getNextStartedActivity calls see only their own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void computesAnOperatorChainWithADot() {
        CalcualtorLockActivity activity = calculator();
        // A result of 7.5 shows that multiplication binds first: 2x3 is 6, and 1.5 plus 6 is 7.5.
        // Evaluating left to right would give 10.5.
        press(activity, "1.5+2x3=");
        assertEquals("7.5", shown(activity));
        // The chain goes on from the shown 7.5: 10/4 is 2.5 and 7.5 - 2.5 = 5, which is shown as
        // "5" with no ".0".
        press(activity, "-10/4=");
        assertEquals("5", shown(activity));
        activity.findViewById(R.id.num_ac).performClick();
        // A trailing operator before "=" is dropped, so "7+=" shows 7.
        press(activity, "7+=");
        assertEquals("7", shown(activity));
        // Dividing by "0." gives a double result, which is shown as "Infinity" instead of an
        // error.
        press(activity, "8/0.=");
        assertEquals("Infinity", shown(activity));
    }

    @Test
    public void backspaceDeletesAndLongPressClears() {
        CalcualtorLockActivity activity = calculator();
        // A single click on num_ac removes the last character, so "12." becomes "12" and the ".5"
        // typed next gives "12.5".
        press(activity, "12.");
        activity.findViewById(R.id.num_ac).performClick();
        press(activity, ".5");
        assertEquals("12.5", shown(activity));
        press(activity, "+3");
        // A long press on the same key clears both the result field and the recent-entry field.
        activity.findViewById(R.id.num_ac).performLongClick();
        assertEquals("", shown(activity));
        assertEquals("", activity.recentText.getText().toString());
    }

    @Test
    public void firstRunSetsAndConfirmsThePassword() {
        CalcualtorLockActivity activity = calculator();
        // With no password stored, the first entry followed by "=" asks for confirmation instead
        // of calculating.
        press(activity, "1234=");
        assertEquals("Confirm your Password", activity.suggestText.getText().toString());
        press(activity, "1234=");
        assertEquals("1234", PreferenceManager.getPassword());
        // A matching second entry stores the password, then queues two screens: PwdSetActivity
        // first, HomeActivity second.
        assertEquals(PwdSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMismatchedConfirmationIsRefused() {
        CalcualtorLockActivity activity = calculator();
        // "1234=" is followed at once by "5678=", so the confirmation does not match the first
        // entry.
        press(activity, "1234=5678=");
        assertEquals("Password doesn't match", activity.suggestText.getText().toString());
        // Neither entry is stored: the password still reads "7544" and no screen is started.
        assertEquals("7544", PreferenceManager.getPassword());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theStoredPasswordUnlocksAndAnyOtherEntryIsArithmetic() {
        setPassword("2580");
        assertTrue(PreferenceManager.isLocked());
        CalcualtorLockActivity wrong = calculator();
        // Any other entry followed by "=" is plain arithmetic: the result is shown and nothing
        // opens.
        press(wrong, "1000=");
        assertEquals("1000", shown(wrong));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        CalcualtorLockActivity right = calculator();
        // The right code needs no "="; typing its last digit opens HomeActivity and finishes the
        // calculator.
        press(right, "2580");
        assertEquals(HomeActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        assertTrue(right.isFinishing());
    }

    @Test
    public void theRightAnswerResetsThePasswordAndAWrongOneIsRefused() {
        setPassword("2580");
        CalcualtorLockActivity calculator = calculator();
        // The popup menu is not clicked through the UI; its listener is called directly with the
        // toady item.
        calculator.findViewById(R.id.more_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.toady));
        Intent toRecovery = shadowOf(calculator).getNextStartedActivity();
        assertEquals(PwdRecoverActivity.class.getName(), toRecovery.getComponent().getClassName());
        PwdRecoverActivity recover = Robolectric.buildActivity(PwdRecoverActivity.class, toRecovery).setup().get();
        // Confirming with nothing chosen and no answer shows the toast and leaves the screen open.
        recover.findViewById(R.id.confirmButton).performClick();
        assertEquals("Please select a question and write an answer", ShadowToast.getTextOfLatestToast());
        ((Spinner) recover.findViewById(R.id.spinner1)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) recover.findViewById(R.id.answer)).setText("Max");
        recover.findViewById(R.id.confirmButton).performClick();
        assertEquals("Your question and answer didn't matches", ShadowToast.getTextOfLatestToast());
        assertEquals("2580", PreferenceManager.getPassword());
        ((EditText) recover.findViewById(R.id.answer)).setText("Rex");
        recover.findViewById(R.id.confirmButton).performClick();
        // The right answer turns the lock flag off and starts a calculator whose "title" extra
        // asks for a new password.
        assertFalse(PreferenceManager.isLocked());
        Intent next = shadowOf(recover).getNextStartedActivity();
        assertEquals("Enter New Password", next.getStringExtra("title"));
        CalcualtorLockActivity setUp = Robolectric.buildActivity(CalcualtorLockActivity.class, next).setup().get();
        // Once that calculator opens, the stored password reads "7544", and its prompt dialog
        // shows the title from the extra.
        assertEquals("7544", PreferenceManager.getPassword());
        TextView prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals("Enter New Password", prompt.getText().toString());
    }

    @Test
    public void theSplashOpensTheCalculatorOnceThePermissionsAreGranted() {
        SplshActivity splash = Robolectric.buildActivity(SplshActivity.class).setup().get();
        // Anything queued while the splash was set up is discarded, so only the reply to the
        // permission request is checked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        // Granting opens the calculator, and the second null check proves exactly one screen was
        // started.
        assertEquals(CalcualtorLockActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Once the permissions are held, a new splash finishes during setup.
        assertTrue(Robolectric.buildActivity(SplshActivity.class).setup().get().isFinishing());
    }
}
