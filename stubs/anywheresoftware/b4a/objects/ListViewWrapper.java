// Stand-in for the B4A runtime's ListViewWrapper (not served by any registry): a ListView of
// two-line rows with a bitmap; a tap raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	/** The look of the rows: the text colour and the height of its Label apply to each row. */
	public static class TwoLinesAndBitmap {
		public LabelWrapper Label = new LabelWrapper();
	}

	private static class Row {
		CharSequence text;
		Bitmap bitmap;
		Object value;
	}

	private static class Adapter extends BaseAdapter {
		final ArrayList<Row> rows = new ArrayList<Row>();
		final TwoLinesAndBitmap layout = new TwoLinesAndBitmap();

		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position).value;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Context c = parent.getContext();
			LinearLayout row = new LinearLayout(c);
			ImageView image = new ImageView(c);
			image.setImageBitmap(rows.get(position).bitmap);
			TextView text = new TextView(c);
			text.setText(rows.get(position).text);
			text.setTextColor(layout.Label.getObject().getCurrentTextColor());
			row.addView(image);
			row.addView(text);
			// Each row takes the Label's height, unlike B4A's TwoLinesAndBitmap, which takes the
			// row height from its ItemHeight.
			int height = layout.Label.getHeight();
			row.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, height > 0 ? height : ListView.LayoutParams.WRAP_CONTENT));
			return row;
		}
	}

	@Override
	protected ListView create(Context context) {
		ListView lv = new ListView(context);
		lv.setAdapter(new Adapter());
		return lv;
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		adapter().layout.Label.Initialize(ba, "");
		final String itemClick = this.eventName + "_itemclick";
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(parent, itemClick, position, parent.getItemAtPosition(position));
			}
		});
	}

	private Adapter adapter() {
		return (Adapter) getObject().getAdapter();
	}

	public TwoLinesAndBitmap getTwoLinesAndBitmap() {
		return adapter().layout;
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		Row r = new Row();
		// The two texts share one TextView, joined by a newline, unlike B4A's TwoLinesAndBitmap,
		// which shows them in its Label and SecondLabel.
		r.text = text2.length() == 0 ? text1 : text1 + "\n" + text2;
		r.bitmap = bitmap;
		r.value = value;
		adapter().rows.add(r);
		adapter().notifyDataSetChanged();
	}

	public void Clear() {
		adapter().rows.clear();
		adapter().notifyDataSetChanged();
	}
}
