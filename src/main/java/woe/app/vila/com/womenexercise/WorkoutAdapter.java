/*
 * Fills a list with one row per ExerciseItem, showing its icon and name and checking the row when
 * the item is completed. Rows are recycled through a ViewHolder stored as the view's tag, so
 * findViewById runs only when a new row is inflated. Tapping a row replaces the main activity's
 * content area with a new PractiseFragment that is given the row's position. This requires the
 * Context passed in to be a MainActivity.
 */
package woe.app.vila.com.womenexercise;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import java.util.ArrayList;

public class WorkoutAdapter extends BaseAdapter {
	/**
	 * This is the caller's list itself, not a copy, and getCount, getItem and getView all read it
	 * directly.
	 */
	ArrayList<ExerciseItem> workouts;
	private Context context;
	private LayoutInflater inflater;

	public WorkoutAdapter(Context context, ArrayList<ExerciseItem> workouts) {
		this.context = context;
		this.workouts = workouts;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return workouts.size();
	}

	@Override
	public Object getItem(int position) {
		return workouts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions rather than items.
		return position;
	}

	/**
	 * Caches a row's two child views so a recycled row can be rebound without looking them up
	 * again.
	 */
	private static class ViewHolder {
		public ImageView icon;
		public CheckedTextView label;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		final ExerciseItem exerciseItem = workouts.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.workout_item, null);
			holder = new ViewHolder();
			holder.icon = convertView
					.findViewById(R.id.workout_item_im_name);
			holder.label = convertView
					.findViewById(R.id.workout_item_ctv_name);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder it was given when it was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		if (workouts.size() > 0) {

			holder.icon.setBackgroundResource(exerciseItem.icon);
			// Sizes the icon as a square one sixth of the screen width, e.g. 120 by 120 px on a
			// 720 px wide screen. The cast requires context to be an Activity.
			holder.icon.getLayoutParams().width = ScreenUtils
					.getScreenWidth((Activity) context) / 6;
			holder.icon.getLayoutParams().height = ScreenUtils
					.getScreenWidth((Activity) context) / 6;
			holder.label.setText(exerciseItem.name);
			holder.label.setChecked(exerciseItem.completed);
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity) context).currentFragment = new PractiseFragment();
				Bundle bundle = new Bundle();
				// position is final, so the listener captures the index of the row it was bound to
				// and passes it under the key "practise_index".
				bundle.putInt("practise_index", position);
				((MainActivity) context).currentFragment
						.setArguments(bundle);
				((Activity) context).getFragmentManager()
						.beginTransaction()
						.replace(
								R.id.fr_content_main,
								((MainActivity) context).currentFragment)
						.commit();
			}
		});
		return convertView;
	}

}
