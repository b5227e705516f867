/*
 * Fills a RecyclerView with inventory items, one card per item, showing its reference, owner,
 * room, type and description. The team ID set on the adapter is copied into each holder when it is
 * bound. Tapping a card opens EditItemActivity with the text shown on that card and that team ID
 * as extras.
 */
package com.renlevan.pie2324.reinventariandolarueda.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.pie2324.reinventariandolarueda.EditItemActivity;
import com.renlevan.pie2324.reinventariandolarueda.databinding.InventoryItemViewBinding;
import com.renlevan.pie2324.reinventariandolarueda.model.InventoryItem;

import java.util.ArrayList;

/**
 * Displays the list it was given in place and never changes it; callers change the list and then
 * notify the adapter.
 */
public class InventoryItemAdapter extends RecyclerView.Adapter<InventoryItemAdapter.InventoryItemViewHolder> {

    final Context context;
    /**
     * The same list object the caller passed, not a copy, so items the caller adds or removes show
     * up once the adapter is notified.
     */
    final ArrayList<InventoryItem> inventoryItems;
    private String teamID;
    public InventoryItemAdapter(Context context, ArrayList<InventoryItem> inventoryItems) {
        this.context = context;
        this.inventoryItems = inventoryItems;
    }

    /**
     * Has to be called before the rows are bound, since binding copies this value into each
     * holder; holders bound earlier keep the old value until they are bound again.
     */
    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    @NonNull
    @Override
    public InventoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Obtain inflater from context
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The view is created with attachToRoot set to false because RecyclerView attaches it
        // itself.
        InventoryItemViewBinding itemViewBinding = InventoryItemViewBinding.inflate(layoutInflater, parent, false);
        return new InventoryItemViewHolder(itemViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryItemViewHolder holder, int position) {
        // Get all the elements from the InventoryItem that will be shown
        holder.reference.setText(inventoryItems.get(position).getReference());
        holder.owner.setText(inventoryItems.get(position).getOwner());
        holder.room.setText(inventoryItems.get(position).getRoom());
        holder.type.setText(inventoryItems.get(position).getType());
        holder.description.setText(inventoryItems.get(position).getDescription());
        // Each rebind refreshes the holder's team ID, so recycled holders pick up the current
        // value.
        holder.setTeamID(teamID);
    }


    @Override
    public int getItemCount() {
        return inventoryItems.size();
    }

    public static class InventoryItemViewHolder extends RecyclerView.ViewHolder {
        final TextView reference;
        final TextView owner;
        final TextView room;
        final TextView type;
        final TextView description;

        /**
         * Stays null until the first bind, or if setTeamID was never called on the adapter.
         */
        private String teamID;

        public InventoryItemViewHolder(InventoryItemViewBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            reference = itemViewBinding.referenceInventoryView;
            owner = itemViewBinding.ownerInventoryView;
            room = itemViewBinding.roomInventoryView;
            type = itemViewBinding.typeInventoryView;
            description = itemViewBinding.descriptionInventoryView;

            // The listener reads the text currently shown rather than a stored item, so after
            // recycling it sends the data of whichever item was bound last.
            itemViewBinding.getRoot().setOnClickListener(view -> {
                String reference = this.reference.getText().toString();
                String owner = this.owner.getText().toString();
                String room = this.room.getText().toString();
                String type = this.type.getText().toString();
                String description = this.description.getText().toString();

                // Open the item in the EditItemActivity
                // Get context from binding
                Context context = itemViewBinding.getRoot().getContext();
                Intent intent = new Intent(context, EditItemActivity.class);
                // The reference text is sent as the ID of the edited item.
                intent.putExtra("editedItemID", reference);
                intent.putExtra("owner", owner);
                intent.putExtra("room", room);
                intent.putExtra("type", type);
                intent.putExtra("description", description);
                // The ID from the holder's last bind; null if the adapter never received one.
                intent.putExtra("teamID", teamID);
                context.startActivity(intent);
            });
        }

        public void setTeamID(String teamID) {
            this.teamID = teamID;
        }
    }
}
