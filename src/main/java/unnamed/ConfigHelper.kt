package unnamed

import android.content.Context
import com.dalneno.android.artists.ArtistsModule
import com.dalneno.android.discover.DiscoverModule
import com.dalneno.android.cashless.CashlessModule
import com.dalneno.android.finder.FinderModule
import com.dalneno.android.livestream.LiveStreamModule
import com.dalneno.android.maps.MapsModule
import com.dalneno.android.market.MarketModule
import com.dalneno.android.merchandise.MerchandiseModule
import com.dalneno.android.info.InfoModule
import com.dalneno.android.news.NewsModule
import com.dalneno.android.socialmedia.SocialMediaModule
import com.dalneno.android.socialwall.SocialWallModule
import com.dalneno.android.tickets.TicketsModule
import com.dalneno.android.quizzes.QuizzesModule
import com.dalneno.android.partners.PartnersModule
import com.dalneno.android.now.NowModule
import com.dalneno.android.shuttlebus.ShuttleBusModule
import com.dalneno.android.weather.WeatherModule
import com.dalneno.android.schedule.ScheduleModule
import com.dalneno.android.myschedule.MyScheduleModule
import com.dalneno.android.supporting.SupportingScheduleModule

/**
 * Knows every navigation module and which of them the event enables: the enabled tabs are the
 * module ids (and feature names) in drawer order.
 */
object ConfigHelper {
    private val allModules: List<Module2> = listOf(
        DiscoverModule(),
        MapsModule(),
        InfoModule(),
        NewsModule(),
        SocialWallModule(),
        CashlessModule(),
        FinderModule(),
        MerchandiseModule(),
        MarketModule(),
        SocialMediaModule(),
        TicketsModule(),
        QuizzesModule(),
        PartnersModule(),
        ArtistsModule(),
        NowModule(),
        LiveStreamModule(),
        ShuttleBusModule(),
        WeatherModule(),
        ScheduleModule(),
        MyScheduleModule(),
        SupportingScheduleModule()
    )

    private var tabs: List<String> = emptyList()

    @JvmStatic
    fun setTabs(enabledTabs: List<String>) {
        tabs = enabledTabs.map { it.trim() }
    }

    /** The enabled modules, in the order of the enabled tabs. */
    @JvmStatic
    fun getModules(context: Context): List<Module2> =
        tabs.mapNotNull { tab -> allModules.firstOrNull { context.getString(it.titleRes) == tab } }

    @JvmStatic
    fun findModuleById(context: Context, id: String): Module2? =
        getModules(context).firstOrNull { context.getString(it.titleRes) == id }

    @JvmStatic
    fun findModuleByTitle(context: Context, titleRes: Int): Module2? =
        getModules(context).firstOrNull { it.titleRes == titleRes }

    /** A module or feature is enabled when the name that the string resource holds is among the tabs. */
    @JvmStatic
    fun isFeatureEnabled(context: Context, nameRes: Int): Boolean = context.getString(nameRes) in tabs

    /** A configuration value is available when its string resource is not empty. */
    @JvmStatic
    fun isAvailable(context: Context, valueRes: Int): Boolean = context.getString(valueRes).isNotEmpty()
}
