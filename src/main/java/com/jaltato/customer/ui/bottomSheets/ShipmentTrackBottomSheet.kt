/*
 * Shows a shipment's tracking history and details in a bottom sheet that opens fully expanded. The
 * caller passes the track nodes and the package in the arguments bundle. onCreateView reads them,
 * and onViewCreated fills a RecyclerView of nodes and a set of detail rows, hiding rows whose
 * values are missing. Whether the cost row shows depends on the customer info and login flag
 * stored in SharedPreferenceWrapper. A popup menu loads the package's attachments on a background
 * coroutine while the host activity's wait dialog is shown, then opens an AttachmentsBottomSheet
 * on success or shows an error message otherwise.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetPackageAttachmentsResponse
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.databinding.BottomSheetShipmentTrackBinding
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class ShipmentTrackBottomSheet() : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the binding getter below
     * throws if it is used outside that window.
     */
    private var _binding: BottomSheetShipmentTrackBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled from the arguments in onCreateView, which runs before onViewCreated builds the
     * adapter from it.
     */
    private var nodesList: List<TrackNode> = listOf()
    private var pkg: Package? = null
    var isLoggedIn: Boolean = false
    /**
     * Read once when this fragment instance is constructed, so later changes to the stored
     * customer info are not seen by this instance.
     */
    private val customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    /**
     * When the system recreates a fragment it calls the no-argument constructor, so in that case
     * the flag keeps its default of false.
     */
    constructor(isLoggedIn: Boolean) : this() {
        this.isLoggedIn = isLoggedIn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_shipment_track,
            container,
            false
        )

        // These rows may wrap to up to 20 lines, so long addresses and notes are not cut short by
        // the row layout.
        binding.itemDetailLocation.textItem.maxLines = 20
        binding.itemDetailComment.textItem.maxLines = 20
        binding.itemPrivateNotes.textItem.maxLines = 20
        binding.itemPackageContent.textItem.maxLines = 20

        // The arguments must contain the node list under NODES_KEY, or the !! throws. The package
        // may be absent, and then every pkg-based row below gets null or empty text.
        nodesList =
            arguments?.getParcelableArrayList(BundleKeys.NODES_KEY.toString())!!
        pkg = arguments?.getParcelable(BundleKeys.PKG_KEY.toString())


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the list in the order it came in the arguments.
        val nodesListAdapter = TrackNodesListAdapter(nodesList)
        val layoutManager = LinearLayoutManager(activity)
        binding.rvTrackNodes.layoutManager = layoutManager
        binding.rvTrackNodes.adapter = nodesListAdapter

        binding.locationBubble.textBubbleLocation.text =
            pkg?.destinationAddress?.toStringAddress()

        binding.itemDetailShipmentId.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailShipmentId.textItem.setText(pkg?.barcode)
        // A barcode of 15 or more characters drops to 12sp so it fits the row. A 16-character
        // barcode shrinks, while a 14-character one keeps the layout size.
        if (binding.itemDetailShipmentId.textItem.length() >= 15) {
            binding.itemDetailShipmentId.textItem.textSize = 12f
        }
        // The same server value is formatted twice, once as a date and once as a time, and the two
        // are joined with a space. A missing pickup date shows N/A.
        if (pkg?.firstPickupDate != null) {
            val dateString =
                Helper.formatServerDateLocalized(pkg?.firstPickupDate, DateFormats.DEFAULT_FORMAT)
            val timeString = Helper.formatServerDateLocalized(
                pkg?.firstPickupDate,
                DateFormats.TRACK_NODE_TIME_FORMAT
            )
            binding.itemFirstPickupDate.textItem.setText("$dateString $timeString")
        } else binding.itemFirstPickupDate.textItem.setText("N/A")
        // The name is built as first, optional middle, then last, separated by spaces. With first
        // "A", a null middle and last "B", the result is "A B". A null first or last name becomes
        // an empty string, but the space after the first name is still added.
        val senderName = StringBuilder()
        senderName.append(pkg?.senderFirstName.orEmpty()).append(" ")
        if (pkg?.senderMiddleName != null) senderName.append(pkg?.senderMiddleName).append(" ")
        senderName.append(pkg?.senderLastName.orEmpty())
        binding.itemDetailSenderName.textItem.setText(senderName)
        val receiverName = StringBuilder()
        receiverName.append(pkg?.receiverFirstName.orEmpty()).append(" ")
        if (pkg?.receiverMiddleName != null) receiverName.append(pkg?.receiverMiddleName)
            .append(" ")
        receiverName.append(pkg?.receiverLastName.orEmpty())
        binding.itemDetailReceiverName.textItem.setText(receiverName)
        // The driver phone row appears only when a phone is present. Its copy button reads the
        // value again at click time and copies an empty string if it is null.
        if (pkg?.driverPhone != null) {
            binding.itemDetailDriverPhone.root.visibility = View.VISIBLE
            binding.itemDetailDriverPhone.textItem.setText(pkg?.driverPhone)
            binding.itemDetailDriverPhone.buttonCopy.setOnClickListener() {
                Helper.copyTextToClipboard(requireActivity(), pkg?.driverPhone ?: "")
            }
        } else {
            binding.itemDetailDriverPhone.root.visibility = View.GONE
        }
        binding.itemDetailReceiverPhone.textItem.setText(pkg?.receiverPhone)
        binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener() {
            Helper.copyTextToClipboard(requireActivity(), pkg?.receiverPhone ?: "")
        }
        // The formatted date assigned a few lines below replaces this raw text.
        binding.itemDetailCreatedDate.textItem.setText(pkg?.createdDate)
        binding.itemDetailCreatedDate.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailCreatedDate.textItem.text =
            Helper.formatServerDate(pkg?.createdDate, DateFormats.DEFAULT_FORMAT)
        // The row is hidden when the postponed date is either null or empty.
        if (pkg?.postponedDeliveryDate.isNullOrEmpty()) {
            binding.itemDetailPostponedDate.root.visibility = View.GONE
        } else {
            binding.itemDetailPostponedDate.root.visibility = View.VISIBLE
            binding.itemDetailPostponedDate.textItem.typeface =
                Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
            binding.itemDetailPostponedDate.textItem.text =
                Helper.formatServerDate(
                    pkg?.postponedDeliveryDate,
                    DateFormats.DEFAULT_FORMAT
                )
        }
        binding.itemDetailLocation.textItem.setText(pkg?.destinationAddress?.toStringAddress())

        // Cost is hidden for MEMBER customers whose account hides costs from members. Otherwise it
        // shows only when the stored login flag is true. For a MEMBER, isHideCostForMembers must
        // not be null, or the !! throws. A null cost sets null text, so the row appears blank.
        if (customerInfo != null
            && customerInfo?.role == "MEMBER"
            && customerInfo?.isHideCostForMembers!!
        ) {
            binding.itemDetailMoneyContainer.visibility = View.GONE
        } else if (SharedPreferenceWrapper.getIsLoggedIn()) {
            binding.itemDetailMoneyContainer.visibility = View.VISIBLE
            binding.itemDetailMoney.textItem.typeface =
                Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
            binding.itemDetailMoney.textItem.text =
                pkg?.cost?.let { "${Helper.format(it)} ${Helper.getAppCurrency()}" }
        } else {
            binding.itemDetailMoneyContainer.visibility = View.GONE
        }

        binding.itemDetailCod.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        // A null COD sets null text, so the row shows empty but stays visible.
        binding.itemDetailCod.textItem.setText(pkg?.cod?.let { Helper.format(it) + " " + Helper.getAppCurrency() })
        binding.itemDetailInvoice.textItem.typeface =
            Helper.getFontStyle(requireContext(), AppFonts.ROBOTO_MEDIUM)
        val invoiceNumber: String? = pkg?.invoiceNumber
        // Each optional row below is hidden when its value is null or empty. Nothing makes it
        // visible again for the life of this view.
        if (!invoiceNumber.isNullOrEmpty()) binding.itemDetailInvoice.textItem.setText(invoiceNumber) else binding.itemDetailInvoice.root.visibility =
            View.GONE
        val notes: String? = pkg?.notes
        if (!notes.isNullOrEmpty()) binding.itemDetailComment.textItem.setText(notes) else binding.itemDetailComment.root.visibility =
            View.GONE
        val customerNotes: String? = pkg?.customerNotes
        if (!customerNotes.isNullOrEmpty()) binding.itemPrivateNotes.textItem.setText(customerNotes) else binding.itemPrivateNotes.root.visibility =
            View.GONE
        val description: String? = pkg?.description
        if (!description.isNullOrEmpty()) binding.itemPackageContent.textItem.setText(description) else binding.itemPackageContent.root.visibility =
            View.GONE

        val status: String? = pkg?.status
        if (!status.isNullOrEmpty()) {
            binding.itemPackageStatus.textItem.text = status
        } else binding.itemPackageStatus.root.visibility =
            View.GONE

        binding.itemDetailShipmentId.buttonCopy.setOnClickListener() {
            Helper.copyTextToClipboard(requireActivity(), pkg?.barcode ?: "")
        }

        // A new popup menu is built on every click. Only show_attachments triggers an action, yet
        // the listener returns true for every item, marking each one as handled.
        binding.buttonContextMenu.setOnClickListener {
            PopupMenu(requireContext(), binding.buttonContextMenu).apply {
                menuInflater.inflate(R.menu.track_shipment_options_menu, menu)
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.show_attachments -> {
                            callGetPackageAttachments()
                        }
                    }
                    true
                }
                show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Each time the dialog is shown, the sheet is forced to expanded. Because skipCollapsed is
        // set, dragging it down hides it instead of stopping at the peek height.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // Looks up the standard Material bottom-sheet container. The !! relies on
            // BottomSheetDialog's default layout holding that view.
            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
        return dialog
    }

    private fun callGetPackageAttachments() {
        // The wait dialog goes up before the connectivity check. Each path below hides it again:
        // the offline branch, right after the response arrives, or in the exception handler.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // The request runs on the IO dispatcher, and every UI call is moved to Main through
            // withContext.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response: Response<GetPackageAttachmentsResponse> =
                        ApiAdapter.getApiClient().getPackageAttachments(pkg?.id)
                    // The dialog is hidden before the result is checked, so both the success and
                    // error branches run without it.
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    if (response.isSuccessful && response.body() != null) {
                        val attachmentsResponse = response.body()!!
                        withContext(Dispatchers.Main) {
                            AttachmentsBottomSheet(attachmentsResponse).show(
                                parentFragmentManager,
                                "AttachmentsBottomSheet"
                            )
                        }
                    } else {
                        try {
                            // The error body is expected to be a JSON object. optString gives an
                            // empty string when it has no "message" field. A null body or
                            // unparsable text falls through to the generic error.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    context,
                                    jObjError.optString("message")
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    context,
                                    getString(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) { hideWaitDialog() }
                    // Logs the exception together with a stack trace taken at this point in the
                    // coroutine.
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // Uses the exception's message, or an empty string if it has none.
                        Helper.showErrorMessage(context, ex.message ?: "")
                    }
                }
            }
        } else {
            // When offline, no request is launched and the dialog is hidden at once.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Only a JaltaToActivity host provides a wait dialog. If the fragment is no longer
     * attached, requireActivity throws and the exception is swallowed, so late callbacks do not
     * crash.
     */
    fun showWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) (requireActivity() as JaltaToActivity).showWaitDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same host check and exception handling as showWaitDialog. It is called from both
     * the main-thread paths and the coroutine paths of callGetPackageAttachments.
     */
    fun hideWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) (requireActivity() as JaltaToActivity).hideWaitDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {}

}
