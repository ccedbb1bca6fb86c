/*
 * Shows one player's transfer status and, when the player can be bid on, lets the user choose a
 * stake and send it as an offer. The player and transfer info come from saved state or intent
 * extras, and onSaveInstanceState writes them back under the same keys. onCydatraActivityCreated
 * fills the header, the country and the status button. It returns early, hiding the bid table and
 * send button, when there is no team, the team already holds the player, or the status is -1.
 * Otherwise the seek bar's maximum is the team money less taxes, and each move redraws the cost
 * breakdown through updateCost. The send button runs SendStakeAsyncTask, which posts the seek bar
 * value and the comment text and then shows the reply or the exception.
 */
package ru.cydatra.android.player.transfers;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Locale;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.team.TeamView;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.transfers.TransferInfo;

public class TransferStatusActivity extends CydatraActivity {
  public static final String EXTRA_PLAYER = TransferStatusActivity.class.getCanonicalName()+".EXTRA_PLAYER";
  public static final String EXTRA_TRANSFER_INFO = TransferStatusActivity.class.getCanonicalName()+".EXTRA_TRANSFER_INFO";
  
  /**
   * Site tax as a fraction of the stake (5%). It lowers the seek bar maximum and is added to every
   * cost line.
   */
  private static final double CYDATRA_TAX = 0.05;

  private Player mPlayer;

  private TransferInfo mTransferInfo;
  
  private TextView mTextViewCount;
  private SeekBar mSeekBar1;

  private EditText mEditText;

  private HeaderView mHeaderView;

  @Override
  protected void onCydatraActivityCreated(Bundle savedInstanceState) {
    // After recreation the saved copies win over the intent extras, which still hold the values
    // from the first launch.
    if (savedInstanceState != null) {
      mPlayer = (Player)savedInstanceState.getSerializable(EXTRA_PLAYER);
      mTransferInfo = (TransferInfo)savedInstanceState.getSerializable(EXTRA_TRANSFER_INFO);
    } else {
      mPlayer = (Player)getIntent().getSerializableExtra(EXTRA_PLAYER);
      mTransferInfo = (TransferInfo)getIntent().getSerializableExtra(EXTRA_TRANSFER_INFO);
    }
    
    setContentView(R.layout.moon_transfer_info_activity);
    
    mEditText = (EditText)findViewById(R.id.editText1);
    
    mHeaderView = (HeaderView)findViewById(R.id.headerView);
    // mPlayer is used without a null check here and below, so the starting intent must carry
    // EXTRA_PLAYER.
    mHeaderView.setText( getString(R.string.transfer_status)+" "+mPlayer.getName());
    
    TeamView teamView = (TeamView)findViewById(R.id.teamView1);
    teamView.setTeam(mPlayer.getTeam());
    
    TextView positionView = (TextView)findViewById(R.id.position);
    positionView.setText(String.valueOf(mPlayer.getPosition().toString()));
    
    TextView titleView = (TextView)findViewById(R.id.title);
    titleView.setText(getString(ObjectResourceMapper.getString(mPlayer.getCountry())).toUpperCase(Locale.getDefault()));
    
    final Button statusButton = (Button)findViewById(R.id.button1);
    // Status codes -1, 0, 2, 3 and 1 each get a label and an explaining dialog. Any other value
    // keeps the layout's button text and sets no click listener.
    if (mPlayer.getStat_transf()==-1) {
      statusButton.setText(R.string.transfer_player_status_not_available);
      
      statusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showSimpleMessageDialog(R.string.transfer_player_status_not_available, R.string.transfer_player_status_not_available_comment, null);
        }
      });
    } else
    if (mPlayer.getStat_transf()==0) {
      statusButton.setText(R.string.transfer_player_status_neutral);
      
      statusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showSimpleMessageDialog(R.string.transfer_player_status_neutral, R.string.transfer_player_status_neutral_comment, null);
        }
      });
    } else
    if (mPlayer.getStat_transf()==2) {
      statusButton.setText(R.string.transfer_player_status_available);
      
      statusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showSimpleMessageDialog(R.string.transfer_player_status_available, R.string.transfer_player_status_available_comment, null);
        }
      });
    } else
    if (mPlayer.getStat_transf()==3) {
      statusButton.setText(R.string.transfer_player_status_open_auction);
      
      statusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showSimpleMessageDialog(R.string.transfer_player_status_open_auction, R.string.transfer_player_status_open_auction_comment, null);
        }
      });
    } else
      if (mPlayer.getStat_transf()==1) {
      statusButton.setText(R.string.transfer_player_status_private_auction);
      
      statusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showSimpleMessageDialog(R.string.transfer_player_status_private_auction, R.string.transfer_player_status_private_auction_comment, null);
        }
      });
    }
    
    final Button stakeButton = (Button)findViewById(R.id.button2);
    stakeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The stake and comment are read inside the task's background step, not at the moment of
        // the click.
        addTask(new SendStakeAsyncTask().execute());
      }
    });
    
    ImageView countryImage = (ImageView) findViewById(R.id.list_image);
    Picasso.with(this).load(ObjectResourceMapper.getDrawable(mPlayer.getCountry())).into(countryImage);
    
    // Taking this branch leaves mTextViewCount and mSeekBar1 null and never calls updateCost, so
    // they are only valid when the bid table is shown.
    if (getTeam()==null || getTeam().hasPlayer(mPlayer.getId()) || mPlayer.getStat_transf()==-1) {
      findViewById(R.id.tableLayout1).setVisibility(View.GONE);
      stakeButton.setVisibility(View.GONE);
      return;
    }

    mTextViewCount = (TextView)findViewById(R.id.textView5);

    TextView teamMoneyView = (TextView)findViewById(R.id.textView2);
    teamMoneyView.setText(String.format(getString(R.string.team_money_format), AndroidUtils.getDecimalFormat().format(getTeam().getMoney())));
    TextView managerMoneyView = (TextView)findViewById(R.id.textView3);
    // The manager's money arrives as a string and is parsed here. A value that is not a plain
    // integer throws NumberFormatException during creation.
    managerMoneyView.setText(String.format(getString(R.string.manager_money_format), AndroidUtils.getDecimalFormat().format(Integer.parseInt(getManager().getMoney()))));
    mSeekBar1 = (SeekBar)findViewById(R.id.seekBar1);
    mSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
      
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }
      
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateCost(progress);
      }
    });
    
    // Private auctions carry only the site tax; others add the transfer tax too
    double coef;
    if (mPlayer.getStat_transf() == 1) {
      coef = CYDATRA_TAX;
    } else {
      // The transfer tax is a percentage: a tax of 10 gives coef 0.05 + 0.10 = 0.15.
      coef = CYDATRA_TAX + (((double)mTransferInfo.getTransferTax())/100);
    }
    
    // Capping the stake at money*(1-coef) keeps stake plus taxes within team money. With 100000
    // and coef 0.15 the max is 85000, and the total at that stake is 85000 + 4250 + 8500 = 97750.
    // The int cast truncates any fraction.
    mSeekBar1.setMax((int) (getTeam().getMoney()*(1-coef)));
    mSeekBar1.setProgress(0);
    // From 0 this moves the progress to 1000, or to the max if that is smaller. It also fires
    // onProgressChanged.
    mSeekBar1.incrementProgressBy(1000);

    updateCost(mSeekBar1.getProgress());
  }

  /**
   * Each tax is truncated to an int on its own before the total is summed. For a stake of 10000
   * and a transfer tax of 10: site tax 500, transfer tax 1000, total 11500, or 10500 for a private
   * auction, which leaves out the transfer tax.
   */
  private void updateCost(int amount) {
    int cydatraTax = (int)(CYDATRA_TAX*amount);
    int transferTax = (int)(mTransferInfo.getTransferTax()*amount/100.0);

    String txt;
    if (mPlayer.getStat_transf()==1) {
      txt = String.format(
        getString(R.string.transfer_calc_private),
        AndroidUtils.getDecimalFormat().format(amount),
        AndroidUtils.getDecimalFormat().format(cydatraTax),
        AndroidUtils.getDecimalFormat().format(amount+cydatraTax)
      );
    } else {
      txt = String.format(
        getString(R.string.transfer_calc),
        AndroidUtils.getDecimalFormat().format(amount),
        AndroidUtils.getDecimalFormat().format(cydatraTax),
        AndroidUtils.getDecimalFormat().format(mTransferInfo.getTransferTax()),
        AndroidUtils.getDecimalFormat().format(transferTax),
        AndroidUtils.getDecimalFormat().format(amount+cydatraTax+transferTax)          
      );
    }
    mTextViewCount.setText(txt);
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys are the ones read back in onCydatraActivityCreated when the screen is recreated.
    outState.putSerializable(EXTRA_PLAYER, mPlayer);
    outState.putSerializable(EXTRA_TRANSFER_INFO, mTransferInfo);
  }

  /**
   * The task returns the exception instead of throwing it, so onPostExecute on the UI thread can
   * choose between the reply dialog and the error dialog. result is set only on success.
   */
  private class SendStakeAsyncTask extends AsyncTask<Void, Void, Exception> {
    private String result;

    @Override
    protected void onPreExecute() {
      showProgressDialog();
    }

    @Override
    protected Exception doInBackground(Void... params) {
      try {
        result = TransferInfo.sendOffer(getSessionData(), mPlayer, mSeekBar1.getProgress(), mEditText.getText().toString());

        return null;
      } catch (IOException e) {
        // Only IOException is turned into an error dialog. Any other exception from sendOffer is
        // not caught here.
        return e;
      }
    }

    @Override
    protected void onPostExecute(Exception resultCode) {
      dismissProgressDialog();

      if (resultCode == null) {
        showSimpleMessageDialog(getString(R.string.send_stake), result, null);
      } else {
        showExceptionDialog(resultCode, null);
      }
    }
  }
}
