/*
 * Base for the scenery browsing screen. loadTypes requests the school types, and onTypes stores
 * them and asks the subclass to show them. loadSights turns the selected position into a type id
 * and then uses the cached page for that type if there is one; otherwise it starts a
 * SightPageTask, whose answers arrive in onResult. onResult stores every page in sightCache for
 * its type. Only for the type on screen does it also queue the new pictures into an ImageLoader
 * and run an ImageLoadTask against the shared adapter. The typesPending and sightsPending flags
 * record a failed load so that retryTypes and retrySights repeat it once.
 */
package com.belsario.schoolscenery.business.schoolscenery.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ImageLoader;
import com.belsario.schoolscenery.business.schoolscenery.model.SchoolType;
import com.belsario.schoolscenery.business.schoolscenery.model.SightItem;
import com.belsario.schoolscenery.business.schoolscenery.model.SightPage;
import com.belsario.schoolscenery.business.schoolscenery.service.SightPageListener;
import com.belsario.schoolscenery.business.schoolscenery.service.TypeListener;
import com.belsario.schoolscenery.business.schoolscenery.service.impl.SchoolTypeTask;
import com.belsario.schoolscenery.business.schoolscenery.service.impl.SightPageTask;
import com.belsario.schoolscenery.business.schoolscenery.view.SchoolSceneryDetail;
import com.belsario.schoolscenery.business.schoolscenery.view.adapter.SceneryImageAdapter;
import com.belsario.schoolscenery.business.schoolscenery.view.task.ImageLoadTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SchoolSceneryFun extends AppBaseActivity implements
    SightPageListener, TypeListener {
  /**
   * One SightPage per type id, including types that are not on screen; pages for the same type are
   * combined here as they arrive.
   */
  private Map sightCache = new HashMap();
  private List types = null;
  /**
   * Page for the type on screen; its items back getSightPicPath, getSightTitle and getSightCount.
   */
  private SightPage currentPage = null;
  private ImageLoader downloader = null;
  /**
   * Index into types, set through setPos; loadSights turns it into typeId.
   */
  private int pos = 0;
  private String typeId = "";
  /**
   * Page number for the first request in loadSights; nothing here changes it from 1.
   */
  private int pageNo = 1;
  private int pageSize = 0;
  /**
   * loadMoreSights clears this before asking for a page, and a non-empty onResult sets it back, so
   * repeated calls send at most one request in between.
   */
  private boolean canLoadMore = true;
  protected SceneryImageAdapter adapter = null;

  public SchoolSceneryFun() {
    this.addActivity(this);
  }

  /**
   * Positions outside 0..count-1 are ignored. The arrays are sized by getSightCount, which is the
   * page's size field, so entries past the item list come back as empty strings.
   */
  public void openSightDetail(int pos) {
    if (pos < 0 || pos >= getSightCount()) {
      return;
    }
    String[] url = new String[getSightCount()];
    String[] title = new String[getSightCount()];
    for (int i = 0; i < url.length; i++) {
      url[i] = this.getSightPicPath(i);
      title[i] = this.getSightTitle(i);
    }
    Intent intent = new Intent(SchoolSceneryFun.this, SchoolSceneryDetail.class);
    intent.putExtra("urls", url);
    intent.putExtra("titles", title);
    intent.putExtra("pos", pos);
    intent.putExtra("type", getCurrentTypeId() + "");
    startActivity(intent);
  }

  @Override
  public void onResult(SightPage data) {
    try {
      // A null page counts as a failure and arms retrySights.
      if (data == null) {
        this.sightsPending = true;
        showSightsError();
      } else {
        // A first page with zero size or zero total removes the current type's cache entry and
        // shows the empty view. It returns before canLoadMore and sightsPending are touched.
        if (data.getPage() == 1 && (data.getSize() == 0 || data.getTotal() == 0)) {
          sightCache.remove(getCurrentTypeId());
          showSightsEmpty();
          return;
        }
          DebugLog.log("", "data.size = " + data.getItems().size());
          canLoadMore = true;
          if (getCurrentTypeId().equals(data.getTypeId())) {
            showSights();
            // With no adapter yet, this page starts a new cache, loader and adapter. Its page
            // number is forced to 1, so bindAdapter runs below.
            if (sightCache == null || this.adapter == null) {
              currentPage = data;
              currentPage.setPage(1);
              sightCache = new HashMap();
              downloader = new ImageLoader(this);
              this.adapter = new SceneryImageAdapter(this);
            } else {
              // Otherwise the cached page for this type is taken out, and then either replaced or
              // combined with the new one.
              currentPage = (SightPage) sightCache.remove(getCurrentTypeId());
              if (currentPage == null) {
                currentPage = data;
                downloader = new ImageLoader(this);
                this.adapter = new SceneryImageAdapter(this);
              } else if (currentPage != null && currentPage.isFromCache()
                  && currentPage.getPage() == 1) {
                // A first page that was replayed from disk is replaced by the network copy, and
                // the adapter is cleared rather than the two being merged.
                currentPage = data;
                downloader = new ImageLoader(this);
                this.adapter.clear();
              } else {
                // Any other cached page is combined with the incoming one through merge.
                currentPage = currentPage.merge(data);
              }
            }
            sightCache.put(getCurrentTypeId(), currentPage);
            // Each incoming item gets an adapter position and a loader entry at the same index.
            // Paths that are null or of length 0 or 1 are queued as null.
            for (int i = 0; i < data.getItems().size(); i++) {
              adapter.addPosition(i);
              String path = ((SightItem) data.getItems().get(i)).getPicPath();
              if (path == null || path.length() <= 1) {
                downloader.addUrl(null, i);
              } else {
                downloader.addUrl(path, i);
              }
            }

            ImageLoadTask task = new ImageLoadTask(downloader, adapter);
            task.execute();
            // The adapter is bound only for a first page; later pages only notify the adapter that
            // is already bound.
            if (currentPage.getPage() == 1) {
              bindAdapter(this.adapter);
            }
            this.adapter.notifyDataSetChanged();

          } else {
            // A page for a type not on screen is only stored. A disk-cached first page is replaced
            // and anything else is merged; no images are loaded.
            SightPage other = (SightPage) sightCache.remove(data.getTypeId());
            if (other == null) {
              other = data;
            } else {
              if (other != null && other.isFromCache() && other.getPage() == 1) {
                other = data;
              } else {
                other = other.merge(data);
              }
            }
            sightCache.put(data.getTypeId(), other);
          }
          // This is reached for either type, so a late page for another type also clears the
          // pending flag.
          sightsPending = false;  
      }
    } catch (Exception e) {
      // Exceptions are only printed, so a failure midway leaves the view in whatever state it had
      // reached.
      e.printStackTrace();
    }
  }

  protected abstract void bindAdapter(SceneryImageAdapter adapter);

  @Override
  public void onTypes(List data) {
    try {
      // A null list counts as a failure and arms retryTypes.
      if (data != null) {
        hideTypesLoading();
        types = data;
        showTypes();
        typesPending = false;
      } else {
        typesPending = true;
        showTypesError();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The type id is the SchoolType account field, filled from ID by SchoolTypeParser. Returns ""
   * when types are not loaded, pos is past the end, or the entry has no id.
   */
  public String getTypeId(int pos) {
    if (types != null && types.size() > pos && types.get(pos) != null
        && ((SchoolType) types.get(pos)).getAccount() != null) {
      return ((SchoolType) types.get(pos)).getAccount();
    }
    return "";
  }

  @Override
  public void onTypesError(String error) {
    typesPending = true;
    dataManager.showToast(this, error);
    showTypesError();

  }

  /**
   * Same guards as getTypeId; the name is trimmed.
   */
  public String getTypeName(int pos) {
    if (types != null && types.size() > pos && types.get(pos) != null
        && ((SchoolType) types.get(pos)).getName() != null) {
      return ((SchoolType) types.get(pos)).getName().trim();
    }
    return "";
  }

  @Override
  public void onSightPageError(String error) {
    this.sightsPending = true;
    dataManager.showToast(this, error);
    showSightsError();
  }

  public String getSightPicPath(int pos) {
    if (currentPage != null && currentPage.getItems() != null
        && currentPage.getItems().size() > pos && currentPage.getItems().get(pos) != null
        && ((SightItem) currentPage.getItems().get(pos)).getPicPath() != null) {
      return ((SightItem) currentPage.getItems().get(pos)).getPicPath();
    }
    return "";
  }

  public void setCurrentTypeId(String id) {
    this.typeId = id;
  }

  public String getSightTitle(int pos) {
    if (currentPage != null && currentPage.getItems() != null
        && currentPage.getItems().size() > pos && currentPage.getItems().get(pos) != null
        && ((SightItem) currentPage.getItems().get(pos)).getTitle() != null) {
      return ((SightItem) currentPage.getItems().get(pos)).getTitle();
    }
    return "";
  }

  public void setPos(int pos) {
    this.pos = pos;
  }

  public void setPageSize(int size) {
    this.pageSize = size;
  }

  protected abstract void showTypes();

  public abstract void showTypesError();

  public abstract void showTypesLoading();

  public abstract void hideTypesLoading();

  public abstract void showSightsError();

  public abstract void showSightsEmpty();

  public abstract void showSightsLoading();

  public abstract void showSights();

  /**
   * Empties the cache and the type list. types stays non-null, so a later loadTypes on this
   * instance will not fetch again.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    sightCache.clear();
    if (types != null) {
      types.clear();
    }
  }

  /**
   * Set when a load fails. The retry methods act only while the flag is true and clear it first,
   * so each failure allows one retry.
   */
  private boolean typesPending;
  private boolean sightsPending;

  /**
   * Fetches only while types is null. The task sends its request from its constructor and reports
   * back to onTypes or onTypesError on this activity.
   */
  public void loadTypes() {
    if (types == null) {
      showTypesLoading();
      SchoolTypeTask task = new SchoolTypeTask(
          this,
          AppUtils.getServerUrl(this)
              + "/zfmobile_port/webservice/backmh/SchoolSightsXMLService");
    }
  }

  public void retryTypes() {
    if (typesPending) {
      typesPending = false;
      loadTypes();
    }
  }

  /**
   * Selects the type at pos. If nothing is cached for it, requests page pageNo with 20 items and
   * the disk cache allowed. Otherwise it rebuilds the loader and adapter entries from the cached
   * items and binds them at once.
   */
  public void loadSights() {
    setCurrentTypeId(getTypeId(this.getPos()));
    showSightsLoading();
    currentPage = (SightPage) sightCache.get(getCurrentTypeId());
    if (currentPage == null || currentPage.getItems() == null
        || currentPage.getItems().size() == 0) {

      DebugLog.log("getSceneryUrl", "page = " + this.getPageNo());
      SightPageTask task = new SightPageTask(this, getCurrentTypeId(),
          this.getPageNo(), 20, this,
          AppUtils.getServerUrl(this)
              + "/zfmobile_port/webservice/backmh/SchoolSightsXMLService", true);

    } else {
      // Uses the existing adapter, which onResult creates when it shows its first page.
      adapter.clear();
      downloader = new ImageLoader(this);
      for (int i = 0; i < currentPage.getItems().size(); i++) {
        adapter.addPosition(i);
        if (((SightItem) currentPage.getItems().get(i)).getPicPath() == null
            || ((SightItem) currentPage.getItems().get(i)).getPicPath().length() <= 1) {
          downloader.addUrl(null, i);
        } else {
          downloader.addUrl(((SightItem) currentPage.getItems().get(i)).getPicPath(), i);
        }
      }

      ImageLoadTask task = new ImageLoadTask(downloader, adapter);
      task.execute();
      showSights();
      bindAdapter(adapter);
    }
  }

  public void retrySights() {
    if (sightsPending) {
      sightsPending = false;
      loadSights();
    }
  }

  /**
   * Asks for the next page (20 items) without the disk cache. Nothing is sent when the type has no
   * cached page or its page number is already at or above total; for example, page 3 with total 3
   * stops here.
   */
  public void loadMoreSights() {
    if (canLoadMore) {
      canLoadMore = false;
      SightPage page = (SightPage) sightCache.get(getCurrentTypeId());
      if (page == null || page.getPage() >= page.getTotal()) {
      } else {
        DebugLog.log("getNext", "start = " + (page.getPage() + 1));
        DebugLog.log("getNext", "count = " + 20);
        SightPageTask task = new SightPageTask(this, getCurrentTypeId(),
            page.getPage() + 1, 20, this,
            AppUtils.getServerUrl(this)
                + "/zfmobile_port/webservice/backmh/SchoolSightsXMLService", false);
      }
    }

  }

  public int getTypeCount() {
    if (types != null) {
      return types.size();
    }
    return 0;
  }

  /**
   * Counts the page's size field, not the length of its item list.
   */
  public int getSightCount() {
    if (currentPage != null) {
      return currentPage.getSize();
    }
    return 0;
  }

  /**
   * Cancels pending downloads and drops the loader; loadSights or onResult create a new one.
   */
  public void releaseDownloader() {
    if (downloader != null) {
      downloader.cancel();
      downloader = null;
    }
  }

  public int getPos() {
    return pos;
  }

  public int getPageNo() {
    return pageNo;
  }

  public String getCurrentTypeId() {
    return typeId;
  }

}
