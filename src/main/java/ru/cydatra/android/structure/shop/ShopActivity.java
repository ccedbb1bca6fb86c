/*
 * Lets the user send a buy request for a shop: one seek bar picks a quantity, the other a price,
 * and a button passes both to Shop.buy on a background task. The Shop comes from the launching
 * intent, or from the saved state after recreation, and is saved again in onSaveInstanceState.
 * Both seek bars are offsets: the shown and submitted values are progress plus one for the
 * quantity and baseCost plus progress for the price, so what is displayed and what is sent agree.
 */
package ru.cydatra.android.structure.shop;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.structure.shop.Shop;

public class ShopActivity extends CydatraActivity {
    /**
     * Key for both the intent extra and the saved-state entry that hold the serialized Shop.
     */
    public static final String EXTRA_SHOP =
            ShopActivity.class.getCanonicalName() + ".EXTRA_SHOP";

    private HeaderView mHeaderView;
    private SeekBar mSeekBar1;
    private SeekBar mSeekBar2;
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private TextView mTextView4;
    private Button mButton1;

    private Shop mShop;

    /**
     * Lowest offered price: the shop cost raised by ten percent and truncated, e.g. cost 100 gives
     * 110, and cost 15 gives 16 (16.5 truncated).
     */
    private int baseCost;

    @Override
    protected void onCydatraActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mShop = (Shop) savedInstanceState.getSerializable(EXTRA_SHOP);
        } else {
            mShop = (Shop) getIntent().getSerializableExtra(EXTRA_SHOP);
        }

        // Needs mShop to be non-null, so the activity must be started with EXTRA_SHOP.
        baseCost = (int) (mShop.getCost() * 1.1f);

        setContentView(R.layout.activity_shop);

        mHeaderView = (HeaderView) findViewById(R.id.headerView);
        mSeekBar1 = (SeekBar) findViewById(R.id.seekBar1);
        mSeekBar2 = (SeekBar) findViewById(R.id.seekBar2);
        mTextView1 = (TextView) findViewById(R.id.textView1);
        mTextView2 = (TextView) findViewById(R.id.textView2);
        mTextView3 = (TextView) findViewById(R.id.textView3);
        mTextView4 = (TextView) findViewById(R.id.textView4);
        mButton1 = (Button) findViewById(R.id.button1);

        // Amount
        mTextView1.setText(String.valueOf(mShop.getAmount()));
        // Cost
        mTextView2.setText(String.valueOf(mShop.getCost()));
        // Matches seekBar1 at progress 0, which stands for a quantity of one.
        mTextView3.setText("1");
        mTextView4.setText(String.valueOf(baseCost));

        // A max of 99 gives quantities 1 to 100 once one is added.
        mSeekBar1.setMax(99);
        mSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                mTextView3.setText(String.valueOf(progress + 1));
            }
        });
        // The price range ends at ten times the cost: with cost 100, baseCost is 110 and the max
        // is 890, so the price runs from 110 to 1000.
        mSeekBar2.setMax(mShop.getCost() * 10 - baseCost);
        mSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                mTextView4.setText(String.valueOf(baseCost + progress));
            }
        });

        mHeaderView.setText(getString(R.string.shop_management));

        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopBuyAsyncTask task = new ShopBuyAsyncTask();
                addTask(task.execute());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_SHOP, mShop);
    }


    private class ShopBuyAsyncTask extends AsyncTask<Integer, Void, Exception> {
        @Override
        protected void onPreExecute() {
            showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Integer... params) {
            Exception exception = null;
            try {
                // Sends the same values the two labels show, reading the seek bars at the moment
                // the task runs.
                Shop.buy(getSessionData(), mSeekBar1.getProgress() + 1, baseCost + mSeekBar2.getProgress());
            } catch (IOException e) {
                exception = e;
            }
            return exception;
        }

        @Override
        protected void onPostExecute(Exception result) {
            dismissProgressDialog();
            if (result != null) {
                showExceptionDialog(result, null);
            }
        }
    }

}
