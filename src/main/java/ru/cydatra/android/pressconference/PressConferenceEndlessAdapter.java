/*
 * Loads press conferences page by page, wrapping a PressConferenceAdapter. page is an item offset,
 * not a page number: it starts at 30 after the first batch and grows by 30 after each full batch.
 * The conferences field buffers fetched items until appendCachedData moves them into the wrapped
 * adapter. The constructor stops further loading when the first batch was already short.
 */
package ru.cydatra.android.pressconference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.pressconference.PressConference;

public class PressConferenceEndlessAdapter extends EndlessAdapter {
  /**
   * Batch size, used both as the full-page test and as the step for the offset.
   */
  private static int NUMBER_ONCE = 30;
  
  private View pendingView=null;
  
  private int page;
  private ArrayList<PressConference> conferences=new ArrayList<PressConference>();
  private Context mContext;

  public PressConferenceEndlessAdapter(Context ctxt, ArrayList<PressConference> conferences, PressConferenceAdapter.Callbacks callbacks) {
    super(new PressConferenceAdapter(ctxt, conferences, callbacks));
    
    mContext = ctxt;

    // These are the constructor's argument, not the buffer field of the same name. When the
    // argument is null, page stays 0 and loading is not stopped.
    if (conferences != null) {
      if (conferences.size() < NUMBER_ONCE) {
        stopAppending();
      }

      // With 30 items shown the next request starts at offset 30, then at 60 after another full
      // batch.
      page = NUMBER_ONCE;
    }
  }

  @Override
  protected Context getContext() {
    return mContext;
  }

  @Override
  protected View getPendingView(ViewGroup parent) {
    View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messages, null);

    pendingView = row.findViewById(R.id.title);
    pendingView.setVisibility(View.GONE);
    
    pendingView = row.findViewById(R.id.comment);
    pendingView.setVisibility(View.GONE);
    
    pendingView = row.findViewById(R.id.position);
    // Unlike the transfers adapter, this has no null check, so row_messages must contain a
    // position view here.
    pendingView.setVisibility(View.GONE);
    
    pendingView = row.findViewById(R.id.progressBar1);
    pendingView.setVisibility(View.VISIBLE);

    return(row);
  }

  @Override
  protected boolean cacheInBackground() throws Exception {
    boolean keepOnAppending = false;

    ArrayList<PressConference> newConferences = PressConference.loadPressConferences(((CydatraActivity) getContext()).getSessionData(), page);
    if (newConferences != null) {
      conferences.addAll(newConferences);
      // A batch shorter than 30, or a null result, ends loading and leaves the offset where it
      // was.
      if (newConferences.size() == NUMBER_ONCE) {
        keepOnAppending = true;
        page += NUMBER_ONCE;
      }
    }

    return keepOnAppending;
  }

  @Override
  protected void appendCachedData() {
    if (conferences.size() > 0) {
      @SuppressWarnings("unchecked")
      ArrayAdapter<PressConference> adapter = (ArrayAdapter<PressConference>) getWrappedAdapter();
      for (PressConference log : conferences) {
        adapter.add(log);
      }
      // The buffer is emptied after the copy so the same items are not added again on the next
      // append.
      conferences.clear();
    }
  }
}
