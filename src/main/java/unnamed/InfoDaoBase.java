/*
 * Abstract database access for info items and their localized texts. replaceInfoList swaps the
 * stored set for a new one using the abstract deletes and inserts.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.Info;
import com.dalneno.android.base.dataprovider.model.InfoLocalized;
import java.util.List;
import java.util.Set;

public abstract class InfoDaoBase {
    public abstract List<Info> queryInfos();

    public abstract List<InfoLocalized> queryInfoLocalized(Set<Long> infoIds, String language);

    public abstract void insertInfo(Info info);

    public abstract void insertInfoLocalized(List<InfoLocalized> infoLocalizedList);

    public abstract void deleteInfos();

    public abstract void deleteInfoLocalized();

    public abstract int countInfos();

    /**
     * Deletes texts before items, then inserts each item and its texts, with each text's infoId
     * set to the item's id. An empty list just clears both tables.
     */
    public void replaceInfoList(List<Info> infoList) {
        deleteInfoLocalized();
        deleteInfos();
        for (Info info : infoList) {
            insertInfo(info);
            for (InfoLocalized localized : info.getLocalized()) {
                localized.setInfoId(info.getInfoId());
            }
            insertInfoLocalized(info.getLocalized());
        }
    }
}
