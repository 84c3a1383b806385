/*
 * Inflates its layout into itself and keeps the country list, empty until setCountries, and the
 * chosen country, null until a row is tapped. Each tap on the widget builds a new full-screen
 * dialog whose list adapter reads this widget's fields directly. A row tap stores its country,
 * updates the code label and closes the dialog. getCountryCode then reads the stored country.
 */
package com.netflix.mediaclient.ui.auth.login.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse.Countries;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding;
import com.netflix.nfgsdk.databinding.WidgetCountryFlagPickerBinding;

import java.util.Collections;
import java.util.List;

/**
 * Flag and code of the chosen country beside the phone number field; its views are merged into this layout. A tap
 * opens the country list over the screen, and the country tapped there becomes the chosen one.
 */
public class CountryFlagPicker extends LinearLayout {
  private final TextView chosenView;
  /**
   * Starts empty, so a tap before the configuration arrives opens an empty list.
   */
  private List<Countries> countries = Collections.emptyList();
  private Countries chosen;

  public CountryFlagPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Passing this as the parent attaches the inflated views to the widget itself.
    WidgetCountryFlagPickerBinding.inflate(LayoutInflater.from(context), this);
    chosenView = findViewById(R.id.country_code);
    // The whole widget, not only its label, opens the list.
    setOnClickListener(v -> showCountries());
  }

  /** The countries of the login configuration. */
  public void setCountries(List<Countries> countries) {
    // Keeps the caller's list itself; the next dialog shows whatever it holds at that time.
    this.countries = countries;
  }

  /** @return the code of the chosen country, or null before one is chosen */
  public String getCountryCode() {
    return chosen == null ? null : chosen.code;
  }

  private void showCountries() {
    // A fresh dialog is built on every tap; nothing from an earlier one is reused.
    AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Theme_GamesSdk);
    DialogCountrySelectorTakeoverBinding list = DialogCountrySelectorTakeoverBinding.inflate(
        LayoutInflater.from(dialog.getContext()), null);
    // Without a layout manager, the list would lay out no rows.
    list.recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
    list.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new NetflixTextView(parent.getContext(), null);
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        row.setPadding(spacing, spacing, spacing, spacing);
        row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) { };
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A country without a name shows its code: code SE with prefix +46 and no name reads SE
        // (+46).
        Countries country = countries.get(position);
        ((TextView) holder.itemView).setText((country.name != null ? country.name.value : country.code)
            + " (" + country.phoneCodePrefix + ")");
        holder.itemView.setOnClickListener(v -> {
          chosen = country;
          // The label becomes the code, then the prefix, for example SE +46.
          chosenView.setText(country.code + " " + country.phoneCodePrefix);
          dialog.dismiss();
        });
      }

      @Override
      public int getItemCount() {
        return countries.size();
      }
    });
    dialog.setContentView(list.getRoot());
    dialog.show();
  }
}
