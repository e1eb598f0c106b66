/*
 * Builds a composite form field by inflating its layout into itself, then configures the inner
 * views from XML attributes: the hint, an icon that is hidden when no iconSrc is given, and an end
 * button that is made visible only when formButtonSrc is set. Callers reach the inner EditText,
 * icon and button through getters, and read or write the text through the wrapper methods.
 * setError puts the message on the text box and swaps the outline to the red border. makeValid
 * restores the normal border but leaves any error message on the text box.
 */
package com.jaltato.customer.utils.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.Helper;

/**
 * A form field: an icon, the text box, an optional button at its end (app:formButtonSrc) and a
 * currency label. Its outline turns red while the field is marked invalid.
 */
public class OutlinedFormEditText extends LinearLayout {

    private final EditText editText;
    private final ImageView iconImageView;
    private final ImageView formButton;
    private final TextView currencyText;

    public OutlinedFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views as children of this LinearLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_outlined_form_edit_text, this, true);
        editText = findViewById(R.id.outlined_edit_text);
        iconImageView = findViewById(R.id.outlined_icon);
        formButton = findViewById(R.id.outlined_form_button);
        currencyText = findViewById(R.id.outlined_currency);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OutlinedFormEditText);
        editText.setHint(a.getString(R.styleable.OutlinedFormEditText_hintText));
        if (a.hasValue(R.styleable.OutlinedFormEditText_iconSrc)) {
            iconImageView.setImageDrawable(a.getDrawable(R.styleable.OutlinedFormEditText_iconSrc));
        } else {
            iconImageView.setVisibility(GONE);
        }
        // This is the only place the end button is made visible; without the attribute it keeps
        // whatever visibility the layout gives it.
        if (a.hasValue(R.styleable.OutlinedFormEditText_formButtonSrc)) {
            formButton.setImageDrawable(a.getDrawable(R.styleable.OutlinedFormEditText_formButtonSrc));
            formButton.setVisibility(VISIBLE);
        }
        // The TypedArray must be recycled after its last read.
        a.recycle();
        // Starts every field on the normal border.
        makeValid();
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public ImageView getFormButton() {
        return formButton;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /** The text, or null when there is none. */
    public String getEditTextString() {
        String text = getText();
        // Only a truly empty box gives null. Whitespace is kept, so "  " comes back as "  ", even
        // though isEmpty below counts it as empty.
        return text.isEmpty() ? null : text;
    }

    public boolean isEmpty() {
        return getText().trim().isEmpty();
    }

    public void setHintText(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setTextWatcher(TextWatcher watcher) {
        // Adds rather than replaces: each call registers one more watcher on the text box.
        editText.addTextChangedListener(watcher);
    }

    /** Shows the app's currency after the text. */
    public void setCurrency() {
        // The currency is read when this method is called, so a later change to the app currency
        // shows only after calling it again.
        currencyText.setText(Helper.Companion.getAppCurrency());
        currencyText.setVisibility(VISIBLE);
    }

    public void makeValid() {
        setBackgroundResource(R.drawable.border_outlined_edittext);
    }

    public void makeInvalid() {
        setBackgroundResource(R.drawable.border_outlined_edittext_red);
    }

    public String getError() {
        CharSequence error = editText.getError();
        return error == null ? null : error.toString();
    }

    /** Marks the field invalid with the message on its text box. */
    public void setError(String error) {
        // A null message clears the text box's error, yet the outline still turns red until
        // makeValid is called.
        editText.setError(error);
        makeInvalid();
    }

    public void enableInput() {
        editText.setEnabled(true);
    }

    public void disableInput() {
        // Only the text box is disabled; the end button is not touched.
        editText.setEnabled(false);
    }

    public void clearEditTextFocus() {
        editText.clearFocus();
    }
}
