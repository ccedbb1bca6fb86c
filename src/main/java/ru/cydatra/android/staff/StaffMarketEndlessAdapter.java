/*
 * Wraps StaffMarketAdapter in the CWAC EndlessAdapter so the staff market list loads further pages
 * as the user scrolls to its end. The constructor works out the next page from the first batch.
 * cacheInBackground fetches that page off the main thread and advances the counter only on a full
 * page of 20, and appendCachedData adds the fetched entries to the list passed to the wrapped
 * adapter. Any batch shorter than 20 ends appending.
 */
package ru.cydatra.android.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.staff.Post;
import ru.cydatra.model.staff.Staff;

public class StaffMarketEndlessAdapter extends EndlessAdapter {
    private static final int NUMBER_MESSAGES_AT_ONCE = 20;
    private Context mContext;
    private View pendingView = null;
    private ArrayList<Staff> staff;
    private ArrayList<Staff> cachedStaff = new ArrayList<Staff>();
    private Post post;
    private int page;
    
    public StaffMarketEndlessAdapter(Context ctxt, ArrayList<Staff> staff, ArrayList<Integer> requests, Post post) {
        super(new StaffMarketAdapter(ctxt, staff, requests));
        mContext = ctxt;

        if (staff != null) {
	        // Fewer than 20 items means the first page was already the last; for example, 13 items
	        // stop appending at once.
	        if (staff.size() < 20) {
	        	stopAppending();
	        }
        
        	this.staff = staff;
        	this.post = post;
        	// The next page to request: 20 items give page 1, following the fragment's page 0.
        	// When staff is null, page stays 0 and post stays null.
        	page = staff.size() / 20;
        }
    }

    @Override
    protected Context getContext() {
    	return mContext;
    }

	@Override
	protected View getPendingView(ViewGroup parent) {
		// Reuses row_messages as a loading row, hiding its text views and showing only the
		// progress bar; the position view is null-checked because that layout may lack it.
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messages, null);
		pendingView = row.findViewById(R.id.title);
		pendingView.setVisibility(View.GONE);
		pendingView = row.findViewById(R.id.comment);
		pendingView.setVisibility(View.GONE);
		pendingView = row.findViewById(R.id.position);
		if (pendingView != null) {
			pendingView.setVisibility(View.GONE);
		}
		pendingView = row.findViewById(R.id.progressBar1);
		pendingView.setVisibility(View.VISIBLE);
		
		return row;
	}
	
	@Override
	public Staff getItem(int position) {
		return (Staff) super.getItem(position);
	}

	@Override
	protected boolean cacheInBackground() throws Exception {
		boolean result = false;
		// EndlessAdapter calls this on a background thread, and the context must be a
		// CydatraActivity. A null or short batch returns false, which tells EndlessAdapter there
		// is nothing more to load.
		cachedStaff = Staff.loadStaffMarket(((CydatraActivity) getContext()).getSessionData(), post, page);
		if (cachedStaff != null) {
			if (cachedStaff.size() == NUMBER_MESSAGES_AT_ONCE) {
				page++;
				result = true;
			}
		}
		return result;
	}

	@Override
	protected void appendCachedData() {
		// Runs after cacheInBackground has fetched a batch; clearing the cache afterwards keeps
		// the same batch from being appended twice.
		if (cachedStaff.size() > 0) {
			for (Staff staff : cachedStaff) {
				this.staff.add(staff);
			}
			cachedStaff.clear();
		}
	}
	
}
