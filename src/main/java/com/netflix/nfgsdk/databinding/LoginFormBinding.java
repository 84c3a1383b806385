/*
 * Binds the login form's ConstraintLayout root, which LoginLayoutBinding finds under its
 * login_form ID, to the form's input fields, buttons, inline errors and disclaimer views. bind
 * checks sixteen IDs in a fixed order and stops at the first one that is absent. Thirteen of the
 * views are then kept in final public fields. The image and the two text input layouts only have
 * to exist. The holder is built once and its fields never change afterwards, so callers read them
 * directly.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** View binding for the login form included in the login layout. */
public final class LoginFormBinding implements ViewBinding {
  /**
   * The same view object bind received, exposed through both getRoot and getRootView.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CountryFlagPicker countryPicker;

  @NonNull public final LinearLayout emailHolder;

  @NonNull public final NetflixTextView emailInlineError;

  @NonNull public final NetflixTextButton loginActionButton;

  @NonNull public final NetflixTextButton loginActionForgotPass;

  @NonNull public final NetflixTextButton loginActionHelp;

  @NonNull public final TextInputEditText loginEmail;

  @NonNull public final TextInputEditText loginPassword;

  @NonNull public final LinearLayout passwordHolder;

  @NonNull public final NetflixTextView passwordInlineError;

  @NonNull public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull public final NetflixTextButton recaptchaDisclaimerCta;

  @NonNull public final NetflixTextView showPassword;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private LoginFormBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CountryFlagPicker countryPicker,
      @NonNull LinearLayout emailHolder,
      @NonNull NetflixTextView emailInlineError,
      @NonNull NetflixTextButton loginActionButton,
      @NonNull NetflixTextButton loginActionForgotPass,
      @NonNull NetflixTextButton loginActionHelp,
      @NonNull TextInputEditText loginEmail,
      @NonNull TextInputEditText loginPassword,
      @NonNull LinearLayout passwordHolder,
      @NonNull NetflixTextView passwordInlineError,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton recaptchaDisclaimerCta,
      @NonNull NetflixTextView showPassword) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.loginActionButton = loginActionButton;
    this.loginActionForgotPass = loginActionForgotPass;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use layout
   * methods without casting.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so when the block is left early it still holds the ID
    // that was not found.
    int id;
    missingId:
    {
      // The order of these lookups, not the field order, decides which ID is reported when several
      // views are missing at once.
      id = R.id.country_picker;
      CountryFlagPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailInlineError = ViewBindings.findChildViewById(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      // Required for bind to succeed but not stored in any field; code that needs this image has
      // to find it on getRoot itself.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_action_btn;
      NetflixTextButton loginActionButton = ViewBindings.findChildViewById(rootView, id);
      if (loginActionButton == null) {
        break missingId;
      }

      id = R.id.login_action_forgot_pass;
      NetflixTextButton loginActionForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (loginActionForgotPass == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton loginActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginActionHelp == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordInlineError = ViewBindings.findChildViewById(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      // Checked only for presence like the image above; the holder exposes the password field
      // itself, not this layout.
      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer_cta;
      NetflixTextButton recaptchaDisclaimerCta = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      // The last required check. If only this layout is missing, every earlier lookup has passed
      // and the message names username_text_input_layout.
      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list, since several
      // neighbouring parameters share a type and a swap would still compile. The cast requires the
      // login_form view to be a ConstraintLayout.
      return new LoginFormBinding((ConstraintLayout) rootView, countryPicker, emailHolder,
          emailInlineError, loginActionButton, loginActionForgotPass, loginActionHelp, loginEmail,
          loginPassword, passwordHolder, passwordInlineError, recaptchaDisclaimer,
          recaptchaDisclaimerCta, showPassword);
    }
    // Reached only through a break, so id is the first missing ID in lookup order. For example, it
    // is R.id.login_email when every view checked before it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
