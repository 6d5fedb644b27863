/*
 * Runs the wristband login. While resumed, it turns on NFC foreground dispatch so tags reach the
 * activity as new intents, where tagListener picks them up. viewModel.enabled gates that listener.
 * It is off while a login request is in flight and back on after a failure. On success the tag id
 * is stored and the tab's content fragment replaces this screen.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.PendingIntentCompat
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.ChallengeDto
import com.dalneno.android.base.dataprovider.model.RfidLoginDto
import com.dalneno.android.base.dataprovider.model.remote.ServerApi

/**
 * The wristband login that the Live stream (type 1) and Cashless (type 2) tabs show while no
 * wristband is stored. The wristband's NFC tag id goes to the server with a signed challenge
 * (rfidLogin); once the server takes it, the id is stored and the tab's own screen replaces this
 * one. A refused or unreadable wristband gets an error dialog.
 */
class LiveStreamTabsFragment : LoggingFragment() {
    private lateinit var progress: ProgressBarBinding
    /**
     * Obtained from ViewModelProvider, so the enabled flag lives in a ViewModel scoped to this
     * fragment.
     */
    private lateinit var viewModel: NfcTagReader

    // While this screen is resumed, the wristband comes to the activity as a TAG_DISCOVERED intent.
    private val tagListener = Consumer<Intent> { intent ->
        if (intent.action == NfcAdapter.ACTION_TAG_DISCOVERED && viewModel.enabled) {
            // If the intent carries no tag, the read error dialog is shown and no login starts.
            val tag = IntentCompat.getParcelableExtra(intent, NfcAdapter.EXTRA_TAG, Tag::class.java)
            if (tag == null) showError(R.string.cashless_nfc_read_error) else login(viewModel.readTagId(tag))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.rfid_login, container, false)
        progress = ProgressBarBinding.bind(view)
        viewModel = ViewModelProvider(this)[NfcTagReader::class.java]
        // Set on every view creation, so a new view always starts ready to accept a tag.
        viewModel.enabled = true
        return view
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        activity.addOnNewIntentListener(tagListener)
        // Targets this same activity class with SINGLE_TOP, so the tag arrives in the running
        // activity as a new intent and reaches tagListener instead of starting another activity.
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // On a device without NFC the adapter is null and nothing is registered. The pending
        // intent is mutable because the system must add the tag extras to it.
        NfcAdapter.getDefaultAdapter(activity)?.enableForegroundDispatch(activity,
            PendingIntentCompat.getActivity(activity, 0, intent, 0, true),
            arrayOf(IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)), null)
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        activity.removeOnNewIntentListener(tagListener)
        // Foreground dispatch must be turned off before the activity pauses. Together with
        // onResume, this keeps dispatch and the listener registered only while this screen is in
        // front.
        NfcAdapter.getDefaultAdapter(activity)?.disableForegroundDispatch(activity)
    }

    private fun login(rfidId: String) {
        val context = requireContext()
        // Turned off so further taps cannot start a second login while this one runs. Only onError
        // turns it back on; on success the screen is replaced.
        viewModel.enabled = false
        progress.progressBar.visibility = View.VISIBLE
        // A user without an email sends an empty string.
        val email = UserSessionManager.INSTANCE.getUser(context).email.orEmpty()
        val request = object : ChangeRequest<String>(context, rfidId) {
            override fun send(api: ServerApi, event: String, challenge: ChallengeDto) =
                api.rfidLogin(event, RfidLoginDto.Companion().create(context, challenge, dto, email))
        }
        AsyncRequest(context, request, object : ResultCallback3<String> {
            override fun onSuccess(result: String, remote: Boolean) {
                // The id is saved even if the fragment was detached meanwhile; only the screen
                // switch needs isAdded.
                AppPrefs.INSTANCE.setRfidId(context, result)
                if (isAdded) {
                    // Type 1 opens LiveStreamListFragment. Any other value opens
                    // OnlineTopUpFragment, including a missing argument, which getInt reads as 0.
                    val content = if (requireArguments().getInt("type") == 1) LiveStreamListFragment() else OnlineTopUpFragment()
                    (requireActivity() as BaseActivity).replaceFragment(R.id.fragment_container, content, -1, -1)
                }
            }

            override fun onError(error: Throwable?, remote: Boolean) {
                Logger2.error(error, "RFID login failed")
                // Without this guard, requireContext in showError would throw on a detached
                // fragment.
                if (isAdded) {
                    viewModel.enabled = true
                    progress.progressBar.visibility = View.GONE
                    showError(R.string.rfid_login_failed)
                }
            }
        }).execute()
    }

    private fun showError(textRid: Int) {
        AppUiHelper.showDialogFromResource(requireContext(), R.string.cashless_error_title, textRid)
    }

    companion object {
        /**
         * type picks what replaces the login after success: 1 for the live stream list, otherwise
         * online top-up.
         */
        fun createInstance(type: Int) = LiveStreamTabsFragment().apply { arguments = bundleOf("type" to type) }
    }
}
