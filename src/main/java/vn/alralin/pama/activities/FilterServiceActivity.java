/*
 * Shows a single spinner of service statuses built from a fixed local list, preselects the id
 * passed in under selected_status_id, and returns the chosen id under the same key when the filter
 * button is pressed. The list's isChecked flags are written by StatusAdapter, a RecyclerView
 * adapter over the same listStatus that binds each status to a checkbox.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.common.imagepicker.ConstantAdapter;
import vn.alralin.pama.models.service.StatusDTO;
import vn.alralin.pama.widgets.AppCheckBox;

public class FilterServiceActivity extends BaseActivityV2 {
    private Toolbar toolbar;
    private TextView mTitle;
    ArrayList<StatusDTO> listStatus;
    int selectedStatusId;
    Spinner spnStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_service);

        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.filter_data));

        spnStatus = findViewById(R.id.spnStatus);


        // An absent extra defaults to 0, the id of the first list entry.
        selectedStatusId = getIntent().getIntExtra("selected_status_id", 0);
        // Positions map to fixed ids 0, 1000, 2 and 3, so choosing position 1 returns 1000 and
        // position 2 returns 2.
        listStatus = new ArrayList<>();
        listStatus.add(new StatusDTO(0, getString(R.string.filter_data)));
        listStatus.add(new StatusDTO(1000, getString(R.string.waiting_for_approval)));
        listStatus.add(new StatusDTO(2, getString(R.string.waiting_for_confirmation)));
        listStatus.add(new StatusDTO(3, getString(R.string.waiting_for_confirmation_expired)));
        ConstantAdapter<StatusDTO> resourceAdapter = new ConstantAdapter<>(this, listStatus, R.layout.dept_item_layout, true);
        spnStatus.setAdapter(resourceAdapter);
        // The ids are distinct, so at most one position matches. An unknown id leaves the spinner
        // on position 0.
        for (int i = 0; i < listStatus.size(); i++) {
            if (listStatus.get(i).id == selectedStatusId) {
                spnStatus.setSelection(i);
            }
        }

        // The id is read at the current spinner position when the button is pressed, and the
        // result is always RESULT_OK.
        findViewById(R.id.btnFilter).setOnClickListener( (v)-> {
            int positionSelected = spnStatus.getSelectedItemPosition();
            Intent intent = new Intent();
            intent.putExtra("selected_status_id", listStatus.get(positionSelected).id);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishing without setResult gives the caller RESULT_CANCELED, so the previous
                // filter is left as it was.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each listStatus entry to a checkbox row. Toggling a box writes isChecked straight onto
     * that shared StatusDTO.
     */
    class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
        Context mContext;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_member, parent, false);
            // The context is taken from the parent each time a holder is created.
            mContext = parent.getContext();
            return new ViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            StatusDTO  memberRequestDTO = listStatus.get(position);
            holder.cbMember.setText(memberRequestDTO.name);
            // The listener is replaced on every bind, so a reused holder writes to the entry at
            // its current position, not the one it was first bound to.
            holder.cbMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    memberRequestDTO.isChecked = isChecked;
                }
            });
        }
        @Override
        public int getItemCount() {
            return listStatus.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            AppCheckBox cbMember;
            public ViewHolder(View itemView) {
                super(itemView);
                cbMember = itemView.findViewById(R.id.cbMember);
            }
        }
    }
}
