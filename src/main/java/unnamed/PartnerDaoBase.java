/*
 * Stores partner types together with their localized names and partners, and reads them back as
 * the same tree. Subclasses supply the row-level queries. insertPartnerTypes walks each type and
 * writes its children after stamping them with the type's id. loadPartners loads all types,
 * fetches the children of those ids in two queries and attaches each row to the type whose id it
 * carries.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.Partner;
import com.dalneno.android.base.dataprovider.model.PartnerType;
import com.dalneno.android.base.dataprovider.model.PartnerTypeLocalized;
import io.reactivex.Single;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class PartnerDaoBase {
    public abstract void insertPartnerType(PartnerType partnerType);

    public abstract void insertPartnerTypeLocalized(List<PartnerTypeLocalized> partnerTypeLocalized);

    public abstract void insertPartners(List<Partner> partners);

    public abstract void deleteAllPartnerTypeLocalized();

    public abstract void deleteAllPartners();

    public abstract int getPartnerCount();

    public abstract List<PartnerTypeLocalized> getPartnerTypeLocalized(Set<Long> partnerTypeIds, String language);

    public abstract List<PartnerType> getPartnerTypes();

    public abstract List<Partner> getPartnersByTypeIds(Set<Long> partnerTypeIds);

    /**
     * Children are linked using the id the type object already holds, since insertPartnerType
     * returns no id that could be used instead.
     */
    public void insertPartnerTypes(List<PartnerType> partnerTypes) {
        for (PartnerType partnerType : partnerTypes) {
            insertPartnerType(partnerType);
            for (PartnerTypeLocalized localized : partnerType.getLocalized()) {
                localized.setPartnerTypeId(partnerType.getId());
            }
            insertPartnerTypeLocalized(partnerType.getLocalized());
            for (Partner partner : partnerType.getPartners()) {
                partner.setPartnerTypeId(partnerType.getId());
            }
            insertPartners(partnerType.getPartners());
        }
    }

    /**
     * The stored partner types with their partners and their names in the given language.
     */
    public final Single<List<PartnerType>> loadPartners(String language) {
        // fromCallable defers the queries until subscription and runs them on the subscriber's
        // thread; an exception thrown inside becomes the Single's error.
        return Single.fromCallable(() -> {
            List<PartnerType> partnerTypes = getPartnerTypes();
            Set<Long> ids = new HashSet<>();
            for (PartnerType partnerType : partnerTypes) {
                ids.add(partnerType.getId());
            }
            List<PartnerTypeLocalized> localized = getPartnerTypeLocalized(ids, language);
            List<Partner> partners = getPartnersByTypeIds(ids);
            // Each type scans every fetched row, so 3 types with 10 localized rows and 20 partners
            // make 90 comparisons; a row whose type id matches no loaded type is dropped.
            for (PartnerType partnerType : partnerTypes) {
                for (PartnerTypeLocalized item : localized) {
                    if (item.getPartnerTypeId() == partnerType.getId()) {
                        partnerType.getLocalized().add(item);
                    }
                }
                for (Partner partner : partners) {
                    if (partner.getPartnerTypeId() == partnerType.getId()) {
                        partnerType.getPartners().add(partner);
                    }
                }
            }
            return partnerTypes;
        });
    }
}
