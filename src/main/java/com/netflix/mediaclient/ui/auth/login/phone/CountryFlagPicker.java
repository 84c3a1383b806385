package com.netflix.mediaclient.ui.auth.login.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.nfgsdk.databinding.WidgetCountryFlagPickerBinding;

/** Flag of the chosen country beside the phone number field; its views are merged into this layout. */
public class CountryFlagPicker extends LinearLayout {
  public CountryFlagPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    WidgetCountryFlagPickerBinding.inflate(LayoutInflater.from(context), this);
  }
}
