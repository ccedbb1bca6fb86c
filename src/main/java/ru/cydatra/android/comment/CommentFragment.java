/*
 * Shows a list of comments supplied by the hosting activity, which must implement Parent. The mode
 * the host reports selects a plain CommentAdapter for a press conference or a paging
 * CommentEndlessAdapter for a federation. An adapter with no rows shows a centered gray logo
 * instead of the list.
 */
package ru.cydatra.android.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.R;
import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.federation.Federation;

public class CommentFragment extends Fragment
{

	/**
	 * Contract for the host activity. getMode must return one of the two MODE constants, or
	 * onCreateView throws AssertionError.
	 */
	public interface Parent
	{
		public static final int MODE_PRESSCONFERENCE = 0;
		public static final int MODE_FEDERATION = 1;

		public ArrayList<Comment> getComments();

		public int getMode();

		public Federation getFederation();
	}

	private Parent mParent;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		// With no activity, or one that is finishing, Fragment's default view is returned and the
		// host is never queried.
		if (getActivity() == null || getActivity().isFinishing())
		{
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		// Create the list view and bind the adapter
		mParent = (Parent) getActivity();
		View view = null;

		ListAdapter adapter = null;
		if (mParent.getMode() == Parent.MODE_PRESSCONFERENCE)
		{
			adapter = new CommentAdapter(getActivity(), mParent.getComments());
		}
		else if (mParent.getMode() == Parent.MODE_FEDERATION)
		{
			adapter = new CommentEndlessAdapter(getActivity(), mParent.getComments(), mParent.getFederation());
		}
		else
		{
			// should never happen
			throw new AssertionError();
		}
		
		// For the endless adapter, an initial list shorter than a page turns appending off, so an
		// empty list counts zero rows here and also falls back to the logo.
		if (adapter != null && adapter.getCount() > 0)
		{
			ListView listView = new ListView(getActivity());
			view = listView;
			listView.setAdapter(adapter);
			((ListView) view).setDividerHeight(getResources().getDimensionPixelSize(
					R.dimen.conference_divider_height));
		}
		else
		{
			ImageView iv = new ImageView(getActivity());
			view = iv;
			iv.setImageResource(R.drawable.logo_gray);
			iv.setScaleType(ImageView.ScaleType.CENTER);
		}
		return view;
	}

}
