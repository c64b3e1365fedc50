package com.lanrozo.ui.account;

/** Registering is signing in with a phone number and its SMS code: the phone-number screen. */
public class RegisterActivity extends PhoneInputActivity {
}
