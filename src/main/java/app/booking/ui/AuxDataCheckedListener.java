/*
 * Copies a switch state into header data and reports it: the new checked state is written to the
 * first element of auxData, then read back from that element and sent to the row holder's
 * listener. auxData must be non-empty and must hold a HeaderAuxData at index 0.
 */
package app.booking.ui;

import android.widget.CompoundButton;

import java.util.ArrayList;

public final class AuxDataCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final ArrayList auxData;
   public final RegionViewHolder owner;

   @Override
   public void onCheckedChanged(CompoundButton v, boolean isChecked) {
      ArrayList auxData = this.auxData;
      RegionViewHolder owner = this.owner;
      ((HeaderAuxData) auxData.get(0)).setCheckedFavorite(isChecked);
      owner.getListener()
              .onFavoritesOnlyChanged(((HeaderAuxData) auxData.get(0)).isCheckedFavorite());
   }

   public AuxDataCheckedListener(ArrayList auxData, RegionViewHolder owner) {
      this.auxData = auxData;
      this.owner = owner;
   }
}
