/*
 * Maps Android layout resource ids and view tags to binding objects for nine layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a local index from 1 to 9. The switch in
 * the single-view getDataBinder then picks the matching BindingImpl class, but builds it only when
 * the view's tag equals that layout's expected tag string. getLayoutId goes the other way, from
 * tag string to layout resource id, through InnerLayoutIdLookup. The two tables must list the same
 * layouts and tags, or one direction will resolve a layout that the other rejects.
 */
package com.mivivio.express;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivivio.express.databinding.ActivityCreateNewsBindingImpl;
import com.mivivio.express.databinding.ActivityMultiSessionLoginListBindingImpl;
import com.mivivio.express.databinding.ActivityMultiSessionNewPinBindingImpl;
import com.mivivio.express.databinding.ActivityNewsDashboardBindingImpl;
import com.mivivio.express.databinding.ActivityNewsDetailsBindingImpl;
import com.mivivio.express.databinding.ActivityNewsViewBindingImpl;
import com.mivivio.express.databinding.FragmentMultiSessionAddAccountDialogBindingImpl;
import com.mivivio.express.databinding.RowMultiSessionLoginListItemBindingImpl;
import com.mivivio.express.databinding.RowNewsViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can treat 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCREATENEWS = 1;

  private static final int LAYOUT_ACTIVITYMULTISESSIONLOGINLIST = 2;

  private static final int LAYOUT_ACTIVITYMULTISESSIONNEWPIN = 3;

  private static final int LAYOUT_ACTIVITYNEWSDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 5;

  private static final int LAYOUT_ACTIVITYNEWSVIEW = 6;

  private static final int LAYOUT_FRAGMENTMULTISESSIONADDACCOUNTDIALOG = 7;

  private static final int LAYOUT_ROWMULTISESSIONLOGINLISTITEM = 8;

  private static final int LAYOUT_ROWNEWSVIEWITEM = 9;

  /**
   * Keyed by R.layout resource id and valued by local index; the initial capacity of 9 matches the
   * nine puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_news, LAYOUT_ACTIVITYCREATENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_session_login_list, LAYOUT_ACTIVITYMULTISESSIONLOGINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_session_new_pin, LAYOUT_ACTIVITYMULTISESSIONNEWPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_dashboard, LAYOUT_ACTIVITYNEWSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_view, LAYOUT_ACTIVITYNEWSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_session_add_account_dialog, LAYOUT_FRAGMENTMULTISESSIONADDACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_multi_session_login_list_item, LAYOUT_ROWMULTISESSIONLOGINLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_view_item, LAYOUT_ROWNEWSVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_news_view maps to 6, while any layout not put above yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout returns null even when its
      // view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATENEWS: {
          // Calling equals on the literal rejects tags that are not Strings or that name another
          // layout, so the wrong binding class is never built for a view.
          if ("layout/activity_create_news_0".equals(tag)) {
            return new ActivityCreateNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISESSIONLOGINLIST: {
          if ("layout/activity_multi_session_login_list_0".equals(tag)) {
            return new ActivityMultiSessionLoginListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_session_login_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISESSIONNEWPIN: {
          if ("layout/activity_multi_session_new_pin_0".equals(tag)) {
            return new ActivityMultiSessionNewPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_session_new_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDASHBOARD: {
          if ("layout/activity_news_dashboard_0".equals(tag)) {
            return new ActivityNewsDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          if ("layout/activity_news_details_0".equals(tag)) {
            return new ActivityNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSVIEW: {
          if ("layout/activity_news_view_0".equals(tag)) {
            return new ActivityNewsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTISESSIONADDACCOUNTDIALOG: {
          if ("layout/fragment_multi_session_add_account_dialog_0".equals(tag)) {
            return new FragmentMultiSessionAddAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_session_add_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMULTISESSIONLOGINLISTITEM: {
          if ("layout/row_multi_session_login_list_item_0".equals(tag)) {
            return new RowMultiSessionLoginListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_multi_session_login_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNEWSVIEWITEM: {
          if ("layout/row_news_view_item_0".equals(tag)) {
            return new RowNewsViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_news_view_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, because every switch case either
    // returns or throws.
    return null;
  }

  /**
   * Returns null on every path; for a known layout it throws only when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an index or null
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binder lookup: a tag such as layout/row_news_view_item_0 yields
   * R.layout.row_news_view_item, while null or any unlisted tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards unboxing, since HashMap.get returns null for keys it does not hold.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns _all for id 0 and null for any other id, since SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds exactly one entry: the data-binding library's base adapter mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes nested holder classes only on first access to sKeys, so these tables are
   * filled lazily and exactly once before use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table; each key must equal the tag string checked in the matching getDataBinder
   * case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_create_news_0", com.mivivio.express.R.layout.activity_create_news);
      sKeys.put("layout/activity_multi_session_login_list_0", com.mivivio.express.R.layout.activity_multi_session_login_list);
      sKeys.put("layout/activity_multi_session_new_pin_0", com.mivivio.express.R.layout.activity_multi_session_new_pin);
      sKeys.put("layout/activity_news_dashboard_0", com.mivivio.express.R.layout.activity_news_dashboard);
      sKeys.put("layout/activity_news_details_0", com.mivivio.express.R.layout.activity_news_details);
      sKeys.put("layout/activity_news_view_0", com.mivivio.express.R.layout.activity_news_view);
      sKeys.put("layout/fragment_multi_session_add_account_dialog_0", com.mivivio.express.R.layout.fragment_multi_session_add_account_dialog);
      sKeys.put("layout/row_multi_session_login_list_item_0", com.mivivio.express.R.layout.row_multi_session_login_list_item);
      sKeys.put("layout/row_news_view_item_0", com.mivivio.express.R.layout.row_news_view_item);
    }
  }
}
