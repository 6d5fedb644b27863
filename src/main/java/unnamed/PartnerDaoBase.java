package unnamed;

import com.dalneno.android.base.dataprovider.model.Partner;
import com.dalneno.android.base.dataprovider.model.PartnerType;
import com.dalneno.android.base.dataprovider.model.PartnerTypeLocalized;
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
}
