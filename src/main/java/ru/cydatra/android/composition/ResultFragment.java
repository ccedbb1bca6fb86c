/*
 * Lets the user review a request's name and a ticket value held by the IRequest host, then post or
 * save the request. The typed name is copied to the host only when one of the two buttons is
 * pressed. The seek bar writes the ticket to the host only when the user lets go of it. The host
 * therefore reads current values only at those moments, not while the user is typing or dragging.
 */
package ru.cydatra.android.composition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.cydatra.android.R;

public class ResultFragment extends Fragment {

    private EditText editText1;
    private Button button1, button2;
    private IRequest mParent;
    private SeekBar seekBar1;
    private TextView textView1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (getActivity() == null || getActivity().isFinishing()) return super.onCreateView(inflater, container, savedInstanceState);

        mParent = ((IRequest)getActivity());
        rootView = inflater.inflate(R.layout.fragment_request_result, container, false);
        editText1 = (EditText)rootView.findViewById(R.id.editText1);
        editText1.setText(mParent.getRequestName());

        textView1 = (TextView)rootView.findViewById(R.id.textView1);
        textView1.setText(String.valueOf(mParent.getRequestTicket()));

        button1 = (Button)rootView.findViewById(R.id.button1);
        button2 = (Button)rootView.findViewById(R.id.button2);
        // Both buttons store the typed name first, so that postRequest and saveRequest see the
        // latest text.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParent.setRequestName(editText1.getText().toString());
                mParent.postRequest();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParent.setRequestName(editText1.getText().toString());
                mParent.saveRequest();
            }
        });

        seekBar1 = (SeekBar)rootView.findViewById(R.id.seekBar1);
        // The ticket is one more than the seek bar progress
        seekBar1.setProgress(mParent.getRequestTicket() - 1);
        // The listener is attached after the initial setProgress, so that call does not fire it;
        // textView1 was already filled from the host above.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Updates the label live while dragging: progress 4 shows 5, but the host keeps
                // its old ticket until the drag ends.
                textView1.setText(String.valueOf(progress + 1));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only here is the new value stored, when the user releases the thumb.
                mParent.setRequestTicket(seekBar.getProgress()+1);
            }
        });

        return rootView;
    }

}
