// Stand-in for the B4A runtime's TabHostWrapper (not served by any registry): an Android TabHost
// whose tabs may share one view; a change of tab raises <event>_tabchanged.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	@Override
	protected TabHost create(Context context) {
		TabHost th = new TabHost(context, null);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		TabWidget tabs = new TabWidget(context);
		tabs.setId(android.R.id.tabs);
		FrameLayout content = new FrameLayout(context);
		content.setId(android.R.id.tabcontent);
		column.addView(tabs);
		column.addView(content);
		th.addView(column);
		th.setup();
		return th;
	}

	public void AddTab2(String title, final View view) {
		TabHost th = getObject();
		th.addTab(th.newTabSpec(title).setIndicator(title).setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				return view;
			}
		}));
		// Set after the first tab is added, which selects it without a change of tab.
		th.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {
				ba.raiseEventFromUI(getObject(), eventName + "_tabchanged");
			}
		});
	}

	public int getCurrentTab() {
		return getObject().getCurrentTab();
	}

	public void setCurrentTab(int index) {
		getObject().setCurrentTab(index);
	}
}
