/*
 * Presents a working calculator whose "=" key doubles as the vault unlock. Digit keys append to
 * totalText, operator keys move the operand into recentText, and "=" either evaluates recentText
 * plus totalText with DoubleEvaluator or, when totalText holds exactly four characters, may treat
 * it as a PIN. While the placeholder password is stored, two matching four-digit entries set the
 * real password. After that, typing the stored PIN opens HomeActivity, either on the fourth digit
 * through unlockIfPasswordMatches or on "=". The fields expression, dotCount, firstPassword and
 * the two TextViews are shared state that clear, long-press and onActivityResult reset together.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.PreferenceManager;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.SuggestDialogClickListener;

/**
 * Registers itself as the one click listener for the keypad views, and onClick tells the keys
 * apart by comparing view references.
 */
public class CalcualtorLockActivity extends AppCompatActivity implements View.OnClickListener {
   public TextView num0Text,num1Text,num2Text,num3Text,num4Text,num5Text,num6Text,num7Text,num8Text,num9Text,
            dotText,clearText;
    public RelativeLayout plusLayout,minusLayout,divisionLayout,multiplyLayout,equalLayout;
    public TextView recentText;
    public TextView totalText;
    /**
     * Counts decimal points in the current operand, 0 or 1. The dot key adds one only at 0;
     * operators, long-press, and clearing a trailing "." reset it.
     */
    public int dotCount=0;
    public TextView suggestText;
    public PopupMenu moreMenu ;

    /**
     * Full expression sent to DoubleEvaluator on "=". It is built from recentText plus the
     * operand in totalText.
     */
    public String expression = "";
    /**
     * Last operand text read from totalText and kept across clicks. Clear trims it, and "=" uses
     * it as the right-hand side of expression.
     */
    public  String lastInput = "";
    public Double result = 0.0;
    /**
     * Formatted result, emptied after each display so that a later "=" on the "0.0" fallback shows
     * an empty line.
     */
    public String resultText = "";
    /**
     * First of the two entries in set-password mode. It stays empty until the first four-character
     * "=" and is then compared against the second entry.
     */
    public String firstPassword = "";

    /**
     * Rebuilds the overflow popup on each call, dismissing any earlier one so that only one is
     * open. Picking the toady item opens PwdRecoverActivity and closes this screen.
     */
    public void More(View view) {
        if(moreMenu!=null)
            moreMenu.dismiss();
        moreMenu = new PopupMenu(CalcualtorLockActivity.this,view);
        moreMenu.inflate(R.menu.more);
        moreMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(menuItem.getItemId()==R.id.toady){
                    startActivity(new Intent(CalcualtorLockActivity.this,PwdRecoverActivity.class));
                    finish();
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        moreMenu.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_act);
        suggestText = findViewById(R.id.sugess_text);

        num0Text = findViewById(R.id.num0);
        num1Text = findViewById(R.id.num1);
        num2Text = findViewById(R.id.num2);
        num3Text = findViewById(R.id.num3);
        num4Text = findViewById(R.id.num4);
        num5Text = findViewById(R.id.num5);
        num6Text = findViewById(R.id.num6);
        num7Text = findViewById(R.id.num7);
        num8Text = findViewById(R.id.num8);
        num9Text = findViewById(R.id.num9);
        dotText = findViewById(R.id.num_dot);
        clearText = findViewById(R.id.num_ac);
        plusLayout = findViewById(R.id.num_plus);
        minusLayout = findViewById(R.id.num_mins);
        divisionLayout = findViewById(R.id.num_division);
        multiplyLayout= findViewById(R.id.numx);
        equalLayout = findViewById(R.id.num_equal);
        recentText = findViewById(R.id.recent_text);
        totalText = findViewById(R.id.total_text);

        num0Text.setOnClickListener(this);   num1Text.setOnClickListener(this);  num2Text.setOnClickListener(this);  num3Text.setOnClickListener(this);
        num4Text.setOnClickListener(this);   num5Text.setOnClickListener(this);  num6Text.setOnClickListener(this);  num7Text.setOnClickListener(this);
        num8Text.setOnClickListener(this);   num9Text.setOnClickListener(this);  dotText.setOnClickListener(this);   clearText.setOnClickListener(this);
        plusLayout.setOnClickListener(this); minusLayout.setOnClickListener(this); divisionLayout.setOnClickListener(this);
        multiplyLayout.setOnClickListener(this);  equalLayout.setOnClickListener(this);

        // Long-press wipes both lines, the dot count and the pending expression, whereas a short
        // press removes only trailing input. Returning false leaves the long press unconsumed.
        clearText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                recentText.setText("");
                totalText.setText("");
                dotCount = 0;
                expression="";
                return false;
            }
        });
        findViewById(R.id.more_button). setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                More(view);
            }
        });

        // "7544" is the placeholder password until the user sets one
        if(!PreferenceManager.isLocked()){
            // While not locked, each onCreate stores the placeholder as the password and widens
            // the digit display with letter spacing.
            PreferenceManager.setPassword("7544");
            totalText.setLetterSpacing(.50f);
        }
        // Because && binds tighter than ||, this reads as placeholder stored OR (empty password
        // AND not locked). Either case shows the suggestion banner and a non-cancelable
        // set-password dialog.
        boolean al = PreferenceManager.getPassword().equals("7544") || PreferenceManager.getPassword().equals("")&& !PreferenceManager.isLocked();
        if (al){
            findViewById(R.id.pwd_sugess_layout).setVisibility(View.VISIBLE);
            Dialog dialog = new Dialog(CalcualtorLockActivity.this);
            dialog.setContentView(R.layout.ser_pwd);
            dialog.setCancelable(false);
            TextView titleText = dialog.findViewById(R.id.ok_done);
            TextView tex = dialog.findViewById(R.id.text);
            // A caller can pass a "title" extra to replace the dialog's default prompt.
            if(getIntent().getStringExtra("title")!=null){
                tex.setText(getIntent().getStringExtra("title"));
            }else{
                tex.setText("Set Your password for the \nfirst time");
            }
            // The dialog's ok_done view is handled by SuggestDialogClickListener, which is given
            // the dialog itself.
            titleText.setOnClickListener(new SuggestDialogClickListener(CalcualtorLockActivity.this,dialog  ));
            // A transparent window background lets only the layout's own drawable show around the
            // dialog.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }else{
            findViewById(R.id.pwd_sugess_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if(view==num0Text){
            // Each digit key appends its digit and then checks for an unlock, so a matching stored
            // PIN opens the vault on its fourth digit without pressing "=".
            totalText.setText(totalText.getText()+"0");
            unlockIfPasswordMatches();
        }else if(view==num1Text){
            totalText.setText(totalText.getText()+"1");
            unlockIfPasswordMatches();
        }else if(view==num2Text){
            totalText.setText(totalText.getText()+"2");
            unlockIfPasswordMatches();
        }else if(view==num3Text){
            totalText.setText(totalText.getText()+"3");
            unlockIfPasswordMatches();
        }else if(view==num4Text){
            totalText.setText(totalText.getText()+"4");
            unlockIfPasswordMatches();
        }else if(view==num5Text){
            totalText.setText(totalText.getText()+"5");
            unlockIfPasswordMatches();
        }else if(view==num6Text){
            totalText.setText(totalText.getText()+"6");
            unlockIfPasswordMatches();
        }else if(view==num7Text){
            totalText.setText(totalText.getText()+"7");
            unlockIfPasswordMatches();
        }else if(view==num8Text){
            totalText.setText(totalText.getText()+"8");
            unlockIfPasswordMatches();
        }else if(view==num9Text){
            totalText.setText(totalText.getText()+"9");
            unlockIfPasswordMatches();
        }else if(view==dotText){
            // A dot is ignored on an empty operand or when the operand already has one, so a
            // leading dot or a second dot in one number is never added.
            if(dotCount == 0 && totalText.length() !=0){
                totalText.setText(totalText.getText()+".");
                dotCount++;
            }
        }else if(view==clearText){
            // Clear removes trailing input from totalText. Removing a trailing "." re-enables the
            // dot key.
            lastInput = totalText.getText().toString();
            if(lastInput.length() > 0) {
                if (lastInput.endsWith(".")) {
                    dotCount=0;
                }
                String remaining = lastInput.substring(0, lastInput.length() - 1);
                // a closing parenthesis removes the whole bracketed group
                if (lastInput.endsWith(")")) {
                    // Scans leftward from the character before the final ")" with a depth count
                    // starting at 1, so nested groups match. At depth 0 the matching "(" becomes
                    // the cut point. For example, "2+(3*(4))" has ")" at index 7 (depth 2), "(" at
                    // 5 (depth 1) and "(" at 2 (depth 0), which leaves "2+". A "." seen inside the
                    // group also resets dotCount.
                    char[] chars = lastInput.toCharArray();
                    // If no matching "(" is found, the cut stays at length minus 2, which drops
                    // the ")" and the character before it.
                    int startIndex = chars.length - 2;
                    int valid = 1;
                    for (int i = chars.length - 2; i >= 0; i--) {
                        if (chars[i] == ')') {
                            valid++;
                        } else if (chars[i] == '(') {
                            valid--;
                        } else if (chars[i] == '.') {
                            dotCount=0;
                        }
                        if (valid == 0) {
                            startIndex = i;
                            break;
                        }
                    }
                    remaining = lastInput.substring(0, startIndex);
                }
                // A lone "-" or a trailing "sqrt" left behind is cleared entirely, and a trailing
                // "^" is dropped, so the operand does not end in a bare sign or function name.
                if (remaining.equals("-") || remaining.endsWith("sqrt")) {
                    remaining = "";
                } else if (remaining.endsWith("^")) {
                    remaining = remaining.substring(0, remaining.length() - 1);
                }
                totalText.setText(remaining);

            }
        }else if(view==plusLayout){
            appendOperator("+");
        }else if(view==minusLayout){
            appendOperator("-");
        }else if(view==divisionLayout){
            appendOperator("/");
        }else if(view==multiplyLayout){
            appendOperator("*");
        }else if(view==equalLayout){
            // "=" branches on length. Exactly four trimmed characters may be a PIN; any other
            // length is plain arithmetic.
            String password = totalText.getText().toString().trim();
            if(password.length() == 4){
                // The placeholder means no real password exists yet. The first four-character "="
                // is remembered, and the second must equal it.
                if(  PreferenceManager.getPassword().equals("7544")){
                    if(firstPassword.equals("")){
                        firstPassword = password;
                        suggestText.setText("Confirm your Password");
                        Toast.makeText(CalcualtorLockActivity.this, "please re-enter you password again", Toast.LENGTH_SHORT).show();
                        totalText.setText("");
                    }else{
                        if(firstPassword.equals(password)){
                            Toast.makeText(CalcualtorLockActivity.this, "Password match Successfully",Toast.LENGTH_SHORT).show();
                            PreferenceManager.setPassword(firstPassword);
                            // On a match the new password is saved, then HomeActivity is started,
                            // and PwdSetActivity is started for result with request code 100.
                            // onActivityResult here reacts only to 5000.
                            startActivity(new Intent(CalcualtorLockActivity.this,HomeActivity.class));
                            startActivityForResult(new Intent(CalcualtorLockActivity.this,PwdSetActivity.class),100);
                        }else{
                            suggestText.setText("Password doesn't match");
                        }
                    }
                }else if(!PreferenceManager.isLocked()) {
                    if (totalText.length() != 0) {
                        this.lastInput = totalText.getText().toString();
                        // Joins the pending left side with the current operand, so "12+" and "30"
                        // give "12+30". With totalText empty, the previous expression is evaluated
                        // again.
                        expression = recentText.getText().toString() + this.lastInput;
                        resultText = "";
                    }
                    recentText.setText("");
                    if (expression.length() == 0) {
                        // Empty input becomes "0.0" so the evaluator has something to parse. The
                        // check below then leaves resultText empty, so the display clears.
                        expression = "0.0";
                    }
                    try {
                        result = new DoubleEvaluator().evaluate(expression);
                        if (!expression.equals("0.0")) {
                            resultText = "" + result;
                        }
                        // Removes the ".0" of a whole Double's text form. For example, 42.0
                        // prints as "42.0", which shows as "42".
                        if (resultText.endsWith(".0")) this.resultText = resultText.substring(0, resultText.length() - 2);
                        totalText.setText("" + resultText);
                        resultText = "";
                    } catch (Exception e) {
                        totalText.setText("Invalid Expression");
                        recentText.setText("");
                        expression = "";
                        e.printStackTrace();
                    }
                }else if(PreferenceManager.isLocked()){
                    // When locked, the entry opens HomeActivity only if it equals the stored
                    // password. Otherwise it is evaluated like any other input.
                    if(PreferenceManager.getPassword().equals(password)){
                        startActivity(new Intent(CalcualtorLockActivity.this,HomeActivity.class));
                        finish();
                    }
                    else {
                        if (totalText.length() != 0) {
                            this.lastInput = totalText.getText().toString();
                            expression = recentText.getText().toString() + this.lastInput;
                            resultText = "";
                        }
                        recentText.setText("");
                        if (expression.length() == 0) {
                            expression = "0.0";
                        }
                        try {
                            result = new DoubleEvaluator().evaluate(expression);
                            if (!expression.equals("0.0")) {
                                resultText = "" + result;
                            }
                            if (resultText.endsWith(".0")) this.resultText = resultText.substring(0, resultText.length() - 2);
                            totalText.setText("" + resultText);
                            resultText = "";
                        } catch (Exception e) {
                            totalText.setText("Invalid Expression");
                            recentText.setText("");
                            expression = "";
                            e.printStackTrace();
                        }
                    }
                }
            }
            else {
                // Entries of any length other than four take the same evaluation path.
                if (totalText.length() != 0) {
                    this.lastInput = totalText.getText().toString();
                    expression = recentText.getText().toString() + this.lastInput;
                    resultText = "";
                } else if (recentText.length() != 0) {
                    // "=" right after an operator evaluates the pending left side without it.
                    expression = recentText.getText().toString().substring(0, recentText.length() - 1);
                }
                recentText.setText("");
                if (expression.length() == 0) {
                    expression = "0.0";
                }
                try {
                    result = new DoubleEvaluator().evaluate(expression);
                    if (!expression.equals("0.0")) {
                        resultText = "" + result;
                    }
                    if (resultText.endsWith(".0")) this.resultText = resultText.substring(0, resultText.length() - 2);
                    totalText.setText("" + resultText);
                    resultText = "";
                } catch (Exception e) {
                    totalText.setText("Invalid Expression");
                    recentText.setText("");
                    expression = "";
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns at once while the placeholder is stored, so digits never unlock during set-up.
     * Otherwise, a trimmed four-character display equal to the stored password starts HomeActivity
     * and finishes this activity.
     */
    public void unlockIfPasswordMatches() {
        if (PreferenceManager.getPassword().equals("7544")) {
            return;
        }
        if (totalText.getText().toString().trim().length() == 4 &&  totalText.getText().toString().trim().equals(PreferenceManager.getPassword())){
            startActivity(new Intent(CalcualtorLockActivity.this, HomeActivity.class));
            finish();
        }
    }

    /**
     * With an operand present, appends it and the operator to recentText and starts a fresh
     * operand: recentText "12+" and totalText "3" become "12+3*" and "". With no operand, swaps
     * the last character of recentText for the new operator, so "12+" then "-" gives "12-". An
     * empty recentText is left unchanged.
     */
    public final void appendOperator(String operator) {
        if (totalText.length() != 0) {
            String currentText = totalText.getText().toString();
            recentText.setText(recentText.getText() + currentText + operator);
            totalText.setText("");
            dotCount=0;
        } else {
            // replace the last operator with the new one
            String existingText = recentText.getText().toString();
            if (existingText.length() > 0) {
                String newText = existingText.substring(0, existingText.length() - 1) + operator;
                recentText.setText(newText);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 5000 with RESULT_OK clears the calculator as the long press does. Any
            // exception during handling is swallowed.
            if(requestCode==5000 && resultCode==RESULT_OK){
                recentText.setText("");
                totalText.setText("");
                dotCount = 0;
                expression="";

            }
        }catch (Exception e){}
    }
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
