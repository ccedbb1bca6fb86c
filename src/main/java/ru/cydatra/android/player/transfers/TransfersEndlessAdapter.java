/*
 * Loads the transfer list for one status and sort order page by page, wrapping a PlayersAdapter
 * that shows the rows. The EndlessAdapter library calls cacheInBackground away from the UI thread
 * to fetch the next page into cachedPlayers. It then calls appendCachedData on the UI thread to
 * move those players into the wrapped adapter. page is the zero-based page number and moves
 * forward only after a full page arrives.
 */
package ru.cydatra.android.player.transfers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayersAdapter;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.transfers.Sort;
import ru.cydatra.model.player.transfers.TransferInfo;

public class TransfersEndlessAdapter extends EndlessAdapter {
  private static final int NUMBER_AT_ONCE = 20;
  private int page;
  private ArrayList<Player> cachedPlayers=new ArrayList<>();
  private ru.cydatra.model.player.transfers.Status status;
  private Sort sort;
  private Context mContext;
  
    public TransfersEndlessAdapter(Context ctxt, ru.cydatra.model.player.transfers.Status status, Sort sort, ArrayList<Player> players, PlayersAdapter.Callbacks callbacks) {
      super(new PlayersAdapter(ctxt, players, callbacks, 7));
      
      // Resumes after the rows already shown: 40 players give page 2, so the first fetch asks for
      // the third page.
      page = players.size() / NUMBER_AT_ONCE; 
      this.status = status;
      this.sort = sort;
      mContext = ctxt;
  }

  @Override
  protected Context getContext() {
    return mContext;
  }

  @Override
  protected View getPendingView(ViewGroup parent) {
      // The loading row reuses the message row layout with its text hidden and only the progress
      // bar showing. The position view may be missing from that layout, hence the null check.
      View row=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messages, null);

      View pendingView=row.findViewById(R.id.title);
      pendingView.setVisibility(View.GONE);
      
      pendingView=row.findViewById(R.id.comment);
      pendingView.setVisibility(View.GONE);
      
      pendingView=row.findViewById(R.id.position);
      if( pendingView != null ) {
        pendingView.setVisibility(View.GONE);
      }
      
      pendingView=row.findViewById(R.id.progressBar1);
      pendingView.setVisibility(View.VISIBLE);
      
      return(row);
  }

  @Override
  protected boolean cacheInBackground() throws Exception {
      boolean keepOnAppending=false;

      // The context passed to the constructor must be a CydatraActivity, or this cast fails.
      ArrayList<Player> newPlayers = TransferInfo.loadTransfers(((CydatraActivity) getContext()).getSessionData(), status, sort, page) ;
      if (newPlayers != null) {
        cachedPlayers.addAll(newPlayers);
        
        // A short page or a null result returns false, which ends loading, and leaves page
        // unchanged.
        if (newPlayers.size() == NUMBER_AT_ONCE) {
          keepOnAppending=true;
          page++;
        }
      }
     
      return keepOnAppending;
  }
  
  @Override
  public ListAdapter getWrappedAdapter() {
    return super.getWrappedAdapter();
  }

  @Override
  protected void appendCachedData() {
      if (cachedPlayers.size()>0) {
          @SuppressWarnings("unchecked")
          ArrayAdapter<Player> adapter=(ArrayAdapter<Player>)getWrappedAdapter();
          for (Player player : cachedPlayers) {
            adapter.add(player);
          }
          // The buffer is cleared after the copy so the next fetch does not add the same players
          // twice.
          cachedPlayers.clear();
      }
  }
}
