/*
 * Runs the screen where a rider picks a boarding station and then a dropping station for the bus
 * chosen earlier, swapping two station-list fragments inside one container. onCreate checks login,
 * builds the storage helpers, themes the header from the selected bus and asks the view model for
 * stations, using GPS coordinates only when location permission is already granted. Picks come
 * back through the view model's LiveData: a boarding pick moves to the dropping tab, and a
 * dropping pick runs validation, which writes the stops and times into StaticFields and
 * NotificationStorage and opens a seat screen. The fragments call back through
 * BoardingDroppingInteraction to launch a location picker, and its result queries stations again.
 */
package com.weltavik.zingbus.activityV2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.weltavik.zingbus.Fragments.BoardingPointStationsFragment
import com.weltavik.zingbus.Fragments.DroppingPointStationsFragment
import com.weltavik.zingbus.MyMaps.MyGpsTracker
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.FirebaseHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.BoardingLocationActivity
import com.weltavik.zingbus.activity.BookSeatsActivity
import com.weltavik.zingbus.activity.PartnerBusSeatSelectionActivity
import com.weltavik.zingbus.activity.SplashActivity
import com.weltavik.zingbus.activity.TripSearchActivityV3
import com.weltavik.zingbus.adapter.boardingDrop.STATIONS
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.ActivityBoardingDropV2Binding
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.invisibleView
import com.weltavik.zingbus.extensions.showView
import com.weltavik.zingbus.interfaces.BoardingDroppingInteraction
import com.weltavik.zingbus.login.ui.LoginActivity
import com.weltavik.zingbus.Model.BoardDropStationListModel.SingleStationModel
import com.weltavik.zingbus.storage.NotificationStorage
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.viewmodels.BoardingDropViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hilt injects this activity through the generated Hilt_ base class, which lets viewModels() below
 * supply a Hilt-built BoardingDropViewModel.
 */
@AndroidEntryPoint
class BoardingDropActivityV2 : Hilt_BoardingDropActivityV2(), BoardingDroppingInteraction {
    private val tag = "BoardingDropActivityV2"
    /**
     * Inflated in onCreate before anything reads it; every access uses safe calls, so view updates
     * do nothing while it is null.
     */
    private var binding: ActivityBoardingDropV2Binding? = null
    /**
     * Scoped to this activity by viewModels(). Its LiveData drives the observers in
     * setUpObservers, and it holds the bpDpResponse that is forwarded to the seat screen.
     */
    private val boardingDropViewModel by viewModels<BoardingDropViewModel>()

    /**
     * Created in onCreate only after the login check passes; its finalDate seeds the field of the
     * same name.
     */
    var zingbusAppStorage: ZingbusAppStorage? = null

    var zingbusProgressHelper: ZingbusProgressHelper? = null
    /**
     * Holds the bus chosen on an earlier screen. Most branches in this class depend on its
     * selectedBusObject flags isZingbus and isGdsTrip, and a missing bus object reads as neither
     * flag being true.
     */
    private var selectedBusStorageManager: SelectedBusStorageManager? = null

    var profileStorageManager: ProfileStorageManager? = null
    /**
     * Receives copies of the chosen station ids, names and times, but only when the selected bus
     * has isZingbus true.
     */
    private var notificationStorage: NotificationStorage? = null
    /**
     * Lazy, so the tracker is built only on the permission-granted branch of
     * checkLocationPermission, which is the only place that reads its coordinates.
     */
    private val gpsTracker: MyGpsTracker by lazy { MyGpsTracker(this) }
    private val mixPanelHelper: MixPanelHelper by lazy { MixPanelHelper(this) }
    /**
     * Lazy; its flags are set just before launch in the startLoginActivity observer.
     */
    private val loginIntent: Intent by lazy { Intent(this, LoginActivity::class.java) }
    /**
     * Lazily the activity itself; used wherever a Context is needed to resolve colours and
     * drawables.
     */
    val context: Context by lazy { this }
    /**
     * Trip date from ZingbusAppStorage. It is passed to every station request, shown in
     * dateTextView and sent with analytics events; while it is null,
     * makeApiRequestBasedOnReceivedLatLng skips its request.
     */
    var finalDate: String? = null
    /**
     * Names of the last picked stations. They stay empty until a pick arrives, and the next-step
     * panels stay hidden while they are empty.
     */
    var boardingPoint: String = ""
    var dropPoint: String = ""

    /**
     * Each fragment is created the first time its tab is shown and reused after that; both
     * references are cleared in onDestroy.
     */
    private var boardingPointFragment: BoardingPointStationsFragment? = null
    private var dropPointFragment: DroppingPointStationsFragment? = null
    /**
     * Tracks which tab is on screen. validateBoardingAndDroppingStn uses it to decide whether a
     * valid boarding pick only advances to the dropping tab or whether the flow is complete.
     */
    private var currentStnFragment: STATIONS = STATIONS.BOARDING // For boardingPoint
    var isDropTransition: Boolean = true
    var isBoardTransition: Boolean = true
    /**
     * Becomes true only when a non-dropping request is made with real coordinates for a non-GDS
     * zingbus trip. It is passed to the boarding fragment when that fragment is first created.
     */
    private var didReceiveLatLng = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoardingDropV2Binding.inflate(layoutInflater)
        // A user who is not logged in is sent to the splash screen, and finishAffinity also closes
        // this task's activities below it. The return means nothing else in onCreate runs.
        if (!StaticFields.isIsLogegdIn()) {
            val intent = Intent(this@BoardingDropActivityV2, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finishAffinity()
            return
        }
        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        finalDate = zingbusAppStorage?.finalDate
        val view = binding?.root
        if (view == null) {
            finish()
        }
        // Both storage managers share this one SharedPreferencesManager instance.
        val sharedPreferencesManager = SharedPreferencesManager.getInstance(this)
        selectedBusStorageManager = SelectedBusStorageManager(
            this,
            sharedPreferencesManager
        )
        profileStorageManager = ProfileStorageManager(this, sharedPreferencesManager)
        notificationStorage = NotificationStorage()
        setContentView(view)
        // When offline, this shows a toast and calls finish, but the remaining setup steps below
        // still run in this call.
        checkInternetConnectivity()
        setUpTitle()
        setUpClickListeners()
        setUpObservers()
        // Order matters here. This may call makeApiRequestBasedOnReceivedLatLng, which reads
        // selectedBusStorageManager and finalDate, both set above. showBoardingPointFragment must
        // run after it so the boarding fragment is created with the didReceiveLatLng value that
        // request set.
        checkLocationPermission()
        showBoardingPointFragment()
        changeMarketPlaceColor()
        Utility.stringToDate(finalDate, binding?.dateTextView)
    }

    /**
     * Themes the header, toolbar and status bar by bus kind. For zingbus buses, lobTag picks the
     * set: PARTNER BUS, PLUS and LITE use their own header images with a black_8 toolbar, and MAXX
     * uses its own drawables. Buses that are not zingbus also get green tab underlines, a green
     * proceed button and a container with no padding.
     */
    private fun changeMarketPlaceColor() {

        if (selectedBusStorageManager?.selectedBusObject?.isZingbus==true) {
            // Tags are matched exactly, case included; an unmatched or null lobTag leaves the
            // layout's own styling untouched.
            when (selectedBusStorageManager?.selectedBusObject?.lobTag) {
                "PARTNER BUS" -> {
                    Utility.changeStatusColorToBlack(this@BoardingDropActivityV2)
                    binding?.imgHeader?.setBackgroundResource(R.drawable.ic_partner)

                    binding?.ivHeader?.setBackgroundResource(R.drawable.ic_partner_header)
                    binding?.viewBdDp?.setBackgroundResource(R.drawable.black_bottom_rounded)

                    binding?.toolbar?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_8
                        )
                    )

                }

                "MAXX" -> {
                    // MAXX sets no ivHeader background and gives the toolbar a drawable instead of
                    // a colour.
                    Utility.changeStatusColorToMaxxBlack(this@BoardingDropActivityV2)
                    binding?.imgHeader?.setBackgroundResource(R.drawable.ic_maxx_header)

                    binding?.toolbar?.setBackgroundResource(R.drawable.max_black_bg)

                    binding?.viewBdDp?.setBackgroundResource(R.drawable.max_black_bottom_round)

                }

                "PLUS" -> {
                    Utility.changeStatusColorToBlack(this@BoardingDropActivityV2)
                    binding?.imgHeader?.setBackgroundResource(R.drawable.ic_plus)

                    binding?.ivHeader?.setBackgroundResource(R.drawable.ic_plus_header)

                    binding?.viewBdDp?.setBackgroundResource(R.drawable.black_bottom_rounded)


                    binding?.toolbar?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_8
                        )
                    )

                }
                "LITE" -> {
                    Utility.changeStatusColorToBlack(this@BoardingDropActivityV2)
                    binding?.imgHeader?.setBackgroundResource(R.drawable.ic_lite)

                    binding?.ivHeader?.setBackgroundResource(R.drawable.ic_lite_header)

                    binding?.viewBdDp?.setBackgroundResource(R.drawable.black_bottom_rounded)


                    binding?.toolbar?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_8
                        )
                    )

                }
            }

        } else{
            // Any bus whose isZingbus is not true takes this branch, including a missing bus
            // object.
            Utility.changeStatusColorToBlack(this@BoardingDropActivityV2)
            binding?.tvBoardLine?.background=ContextCompat.getDrawable(context,R.drawable.ic_rectangle_green)
            binding?.tvDropLine?.background=ContextCompat.getDrawable(context,R.drawable.ic_rectangle_green)
            binding?.btProceed?.background=ContextCompat.getDrawable(context,R.drawable.green_button_bg)
            binding?.fragmentContainerView?.setPadding(0,0,0,0)

            binding?.imgHeader?.setBackgroundResource(R.drawable.ic_valuebus_drop)

            binding?.ivHeader?.setBackgroundResource(R.drawable.ic_valuebus_header)
            binding?.viewBdDp?.setBackgroundResource(R.drawable.black_bottom_rounded)

            binding?.toolbar?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_8
                )
            )
        }
    }

    private fun setUpTitle() {
        // The title text is read from StaticFields rather than from this activity's intent.
        binding?.titleTextView?.text = StaticFields.getGetTripsBookingTitle()
    }

    /**
     * The proceed button and the next-step panel run the same validation, so either one can
     * advance from boarding to dropping or complete the flow.
     */
    private fun setUpClickListeners() {
        binding?.backArrow?.setOnClickListener { this.finish() }

        binding?.llBoard?.setOnClickListener {
            UsedMethods.setHepticFiedBack(it)
            // The tick next to the boarding tab is hidden while boarding is being edited and shown
            // again once the dropping tab opens.
            binding?.imgTick?.visibility = View.GONE
            showBoardingPointFragment()
        }

        binding?.llDrop?.setOnClickListener {
            UsedMethods.setHepticFiedBack(it)
            binding?.imgTick?.visibility = View.VISIBLE
            showDroppingPointFragment()
        }

        binding?.btProceed?.setOnClickListener {
            UsedMethods.setHepticFiedBack(it)
            validateBoardingAndDroppingStn()
        }

        binding?.clNextStep?.setOnClickListener {
            UsedMethods.setHepticFiedBack(it)
            validateBoardingAndDroppingStn()
        }

        binding?.fabWhatsappChat?.setOnClickListener {
            // The chat event is logged before the link opens, so it is recorded even if no app can
            // open the link.
            logFabWhatsAppEvent()
            startWhatsAppActivity()
        }
    }

    /**
     * Observers follow this activity's lifecycle. A boarding pick advances to the dropping tab,
     * and a dropping pick triggers full validation, which opens the seat screen when it passes.
     */
    private fun setUpObservers() {
        boardingDropViewModel.boardingSelectedStnLiveData.observe(this) {
            setBoardingStnHeader(it)
        }

        boardingDropViewModel.droppingSelectedStnLiveData.observe(this) {
            setDroppingStnHeader(it)
        }

        boardingDropViewModel.finishActivity.observe(this) {
            if (it == true) this@BoardingDropActivityV2.finish()
        }

        // A true value shows the progress dialog and a false or null value hides it.
        boardingDropViewModel.canHideProgressBar.observe(this) {
            if (it == true) showHideProgressBar(true)
            else showHideProgressBar(false)
        }

        boardingDropViewModel.startLoginActivity.observe(this) {
            if (it == true) {
                // NEW_TASK together with CLEAR_TASK empties the task so the login screen starts
                // alone, and this activity finishes as well.
                loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(loginIntent)
                finish()
            }
        }
    }

    /**
     * Highlights the boarding tab, rebuilds the boarding next-step panel, creates the boarding
     * fragment on first use with the current didReceiveLatLng, and shows it under its class-name
     * tag. It returns at once if the layout has no fragment container.
     */
    private fun showBoardingPointFragment() {
        binding?.fragmentContainerView ?: return
        grayOutAndHighlightsTabs(BOARDING)
        showBoardingNextStep()
        if (boardingPointFragment == null) {
            boardingPointFragment = didReceiveLatLng.let {
                BoardingPointStationsFragment.newInstance(didReceiveLatLng)
            }
        }
        currentStnFragment = STATIONS.BOARDING
        handleFragmentState(BoardingPointStationsFragment::class.java.canonicalName, BOARDING)
    }

    private fun showDroppingPointFragment() {
        binding?.fragmentContainerView ?: return
        grayOutAndHighlightsTabs(DROPPING)

        showDropNextStep()

        if (dropPointFragment == null) {
            // The dropping fragment takes no arguments, unlike the boarding fragment.
            dropPointFragment = DroppingPointStationsFragment.newInstance()
        }
        currentStnFragment = STATIONS.DROPPING
        handleFragmentState(DroppingPointStationsFragment::class.java.canonicalName, DROPPING)
    }

    /**
     * Shows the fragment stored under tag and adds it first if the FragmentManager does not know
     * it. An existing visible fragment is left as it is; an existing hidden one is shown and all
     * others are hidden. A null tag, which comes from a class without a canonical name, returns
     * early.
     */
    private fun handleFragmentState(tag: String?, type: Int) {
        tag ?: return
        val isFragmentExist = supportFragmentManager.findFragmentByTag(tag)
        isFragmentExist?.let {
            if (it.isVisible) return@handleFragmentState
            else hideAndShowFragmentBaseOnTag(tag)
        } ?: run {
            val containerId = binding?.fragmentContainerView?.id
            // type picks which cached fragment is added; any value other than BOARDING adds the
            // dropping fragment.
            if (type == BOARDING) {
                val fragment = boardingPointFragment
                if (containerId != null && fragment != null) {
                    supportFragmentManager.beginTransaction()
                        .add(
                            containerId,
                            fragment, tag
                        )
                        .commit()
                }
            } else {
                val fragment = dropPointFragment
                if (containerId != null && fragment != null) {
                    supportFragmentManager.beginTransaction()
                        .add(containerId, fragment, tag)
                        .commit()
                }
            }
            // After the add, the other station fragment is hidden so only this tab's list remains
            // on screen.
            hideAndShowFragmentBaseOnTag(tag)
        }
    }

    /**
     * Each fragment in the manager gets its own transaction. Fragments whose tag matches, ignoring
     * case, are shown, and all others are hidden.
     */
    private fun hideAndShowFragmentBaseOnTag(tag: String?) {
        supportFragmentManager.fragments.forEach {
            if (it.tag.equals(tag, true)) supportFragmentManager.beginTransaction().show(it)
                .commit()
            else supportFragmentManager.beginTransaction().hide(it).commit()
        }
    }

    /**
     * Without fine-location permission, it requests the permission and loads the plain station
     * list with zero coordinates. With permission, it loads stations near the GPS fix and records
     * the boarding address as current.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                fineLocation
            ) != GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, fineLocation))
                ActivityCompat.requestPermissions(this, arrayOf(fineLocation), REQ_CODE_LOCATION)
            else ActivityCompat.requestPermissions(this, arrayOf(fineLocation), REQ_CODE_LOCATION)

            // Zero coordinates fail the non-zero check in makeApiRequestBasedOnReceivedLatLng, so
            // this call always takes the getStationList path with type COMMON.
            makeApiRequestBasedOnReceivedLatLng(0.00, 0.00, COMMON)
        } else {
            // The tracker's coordinates are used as read; if either is exactly 0.0, the request
            // also falls back to the plain station list.
            makeApiRequestBasedOnReceivedLatLng(gpsTracker.latitude, gpsTracker.longitude, COMMON)
            StaticFields.setBoardingSelectedAddress("current")
        }
    }

    /**
     * Runs for each boarding pick the view model posts and ignores a null pick. It stores the
     * name, rebuilds the boarding next-step panel, marks the boarding tab done and moves on to the
     * dropping tab.
     */
    private fun setBoardingStnHeader(singleStationModel: SingleStationModel?) {
        singleStationModel ?: return
        boardingPoint = singleStationModel.stationName ?: ""
        showBoardingNextStep()
        binding?.imgTick?.visibility = View.VISIBLE
        showDroppingPointFragment()
    }

    /**
     * Both next-step panels are hidden first. One comes back only when a boarding name is set:
     * clValuebus with the info row and arrow for buses that are not zingbus, clZingbus otherwise.
     * Comparing with an empty string, ignoring case, is only an emptiness test.
     */
    private fun showBoardingNextStep() {
        binding?.clValuebus?.visibility = View.GONE
        binding?.clZingbus?.visibility = View.GONE
        if (!boardingPoint.equals("", true)) {
            if (selectedBusStorageManager?.selectedBusObject?.isZingbus != true) {
                binding?.clInfo?.visibility = View.VISIBLE
                binding?.arrowDown?.visibility = View.VISIBLE
                binding?.clValuebus?.visibility = View.VISIBLE
            } else {
                binding?.clZingbus?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Works like showBoardingNextStep but checks dropPoint, and for buses that are not zingbus it
     * hides the info row and arrow instead of showing them.
     */
    private fun showDropNextStep() {
        binding?.clValuebus?.visibility = View.GONE
        binding?.clZingbus?.visibility = View.GONE
        if (!dropPoint.equals("", true)) {
            if (selectedBusStorageManager?.selectedBusObject?.isZingbus != true) {
                binding?.clInfo?.visibility = View.GONE
                binding?.arrowDown?.visibility = View.GONE
                binding?.clValuebus?.visibility = View.VISIBLE
            } else {
                binding?.clZingbus?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the dropping name and validates at once, so picking a drop point can open the seat
     * screen without a button press.
     */
    private fun setDroppingStnHeader(singleStationModel: SingleStationModel?) {
        singleStationModel ?: return
        dropPoint = singleStationModel.stationName ?: ""
        validateBoardingAndDroppingStn()
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: the boarding
     * fragment's own check, a non-empty boarding stationId, then the current tab. On the boarding
     * tab, a valid pick only logs the boarding event and switches tabs. On the dropping tab, it
     * checks the dropping side, logs the drop event, opens the seat screen and then stores the
     * formatted times.
     */
    private fun validateBoardingAndDroppingStn() {
        val boardingSelectedStnLiveData = boardingDropViewModel.boardingSelectedStnLiveData.value

        // A null fragment gives null, not false, so this check passes when the fragment was never
        // created, and the LiveData check below decides.
        if (boardingPointFragment?.validateAndSetBoardingStn() == false) {
            Toast.makeText(this, "Choose Boarding point first", Toast.LENGTH_SHORT).show()
            return
        } else if (boardingSelectedStnLiveData?.stationId.isNullOrEmpty()) {
            Toast.makeText(this, "Choose Boarding point first", Toast.LENGTH_SHORT).show()
            return
        } else if (currentStnFragment != STATIONS.DROPPING) {
            binding?.imgTick?.visibility = View.VISIBLE
            boardingSelectedStnLiveData?.let {
                logBoardingNameEvent(it.stationName, boardingSelectedStnLiveData.time)
            }
            showDroppingPointFragment()
            return
        } else if (dropPointFragment?.validateAndSetBoardingStn() == false) {
            Toast.makeText(this, "Choose Drop Point", Toast.LENGTH_SHORT).show()
            return
        }
        val droppingSelectedStnLiveData = boardingDropViewModel.droppingSelectedStnLiveData.value

        if (droppingSelectedStnLiveData?.stationId.isNullOrEmpty()) {
            Toast.makeText(this, "Choose Drop Point", Toast.LENGTH_SHORT).show()
            return
        }

        if (droppingSelectedStnLiveData != null && boardingSelectedStnLiveData != null) {
            logDroppingNameEvent(
                droppingSelectedStnLiveData.stationName,
                droppingSelectedStnLiveData.time,
                boardingSelectedStnLiveData.stationName,
                boardingSelectedStnLiveData.time
            )
        }
        val fromStnId = boardingSelectedStnLiveData?.stationId
        val fromStnName = boardingSelectedStnLiveData?.stationName
        val toStnId = droppingSelectedStnLiveData?.stationId
        val toStnName = droppingSelectedStnLiveData?.stationName
        // A missing id or name ends validation here without any toast.
        if (fromStnId == null || fromStnName == null || toStnName == null || toStnId == null) return
        // The time fields below are written after startActivity returns. The new screen is created
        // later on the main thread, so these writes happen before its onCreate runs.
        startSeatBooksActivity(fromStnId, fromStnName, toStnId, toStnName)

        if (boardingSelectedStnLiveData != null) {
            // The pattern gives a two-digit day, the short month name, and a 12-hour time with an
            // AM/PM marker, joined by a pipe. The whole string is then upper-cased, so the month
            // comes out in capitals. The time value is in epoch milliseconds.
            val spf = SimpleDateFormat("dd MMM | hh:mm aa")
            val sdt = Date(boardingSelectedStnLiveData.time)
            val bt = spf.format(sdt)
            StaticFields.setCheckout_time(bt.uppercase(Locale.getDefault()))
            StaticFields.setBoardingMillies(boardingSelectedStnLiveData.time)
            // StaticFields gets the boarding time for every bus, but only zingbus buses also save
            // it to NotificationStorage.
            if (selectedBusStorageManager?.selectedBusObject?.isZingbus == true) {
                notificationStorage?.storeCheckoutTime(StaticFields.getCheckout_time())
                notificationStorage?.storeBOARDINGMILLIES(
                    StaticFields
                        .getBoardingMillies()
                )
            }
        }

        if (droppingSelectedStnLiveData != null) {
            val spf = SimpleDateFormat("dd MMM | hh:mm aa")
            val sdt = Date(droppingSelectedStnLiveData.time)
            val dropTime = spf.format(sdt)
            // The drop time follows the same format and storage rule as the boarding time above.
            StaticFields.setDropMillies(droppingSelectedStnLiveData.time)
            StaticFields.setDropDateTime(dropTime.uppercase(Locale.getDefault()))
            if (selectedBusStorageManager?.selectedBusObject?.isZingbus == true) {
                notificationStorage?.storeDROP_DATE_TIME(StaticFields.getDropDateTime())
            }
        }
    }

    /**
     * Opens BookSeatsActivity for zingbus buses and PartnerBusSeatSelectionActivity otherwise.
     * Both get the BpDpResponse parcelable, a combined key and the two station ids and names as
     * extras. The zingbus branch also writes the bus and ids into StaticFields and saves the ids
     * and names in NotificationStorage. Any throwable sends the user to the splash screen.
     */
    private fun startSeatBooksActivity(
        fromStnId: String,
        fromStnName: String,
        toStnId: String,
        toStnName: String,
    ) {
        try {
            if (selectedBusStorageManager?.selectedBusObject?.isZingbus == true) {
                val intent: Intent
                val extras = Bundle()
                extras.putParcelable("BpDpResponse", boardingDropViewModel.bpDpResponse)
                intent = Intent(this, BookSeatsActivity::class.java)
                // BookSeatsActivity reads the bus from StaticFields.bookingBuses (set by the older trip list)
                StaticFields.bookingBuses = selectedBusStorageManager?.selectedBusObject
                StaticFields.setBOOKING_fromStationId(fromStnId)
                notificationStorage?.storeFromStationId(fromStnId)
                notificationStorage?.storeToStationId(toStnId)
                notificationStorage?.storeFromStationName(fromStnName)
                notificationStorage?.storeToStationName(toStnName)
                StaticFields.setBOOKING_toStationId(toStnId)
                // Station ids 12 and 34 give the key "12 - 34".
                intent.putExtra("key", "$fromStnId - $toStnId")
                intent.putExtra("bpId", fromStnId)
                intent.putExtra("dpId", toStnId)
                intent.putExtra("toStnName", toStnName)
                intent.putExtra("fromStnName", fromStnName)
                intent.putExtras(extras)
                startActivity(intent)
            } else {
                val extras = Bundle()
                extras.putParcelable("BpDpResponse", boardingDropViewModel.bpDpResponse)
                val intent: Intent =
                    Intent(this, PartnerBusSeatSelectionActivity::class.java)
                // The partner branch sets only the two StaticFields ids and saves nothing to
                // NotificationStorage.
                StaticFields.setBOOKING_fromStationId(fromStnId)
                StaticFields.setBOOKING_toStationId(toStnId)
                intent.putExtras(extras)
                intent.putExtra("key", "$fromStnId - $toStnId")
                intent.putExtra("bpId", fromStnId)
                intent.putExtra("dpId", toStnId)
                intent.putExtra("toStnName", toStnName)
                intent.putExtra("fromStnName", fromStnName)
                startActivity(intent)
            }
        } catch (t: Throwable) {
            Utility.startSplashActivity(this@BoardingDropActivityV2)
        }
    }


    /**
     * GRANTED matches PackageManager.PERMISSION_GRANTED, which is 0. BOARDING, DROPPING and COMMON
     * are type codes shared by fragment handling, the location picker's type extra and the station
     * requests. KEY_LAT, KEY_LONG and KEY_BOAR_SEL_ADD name the extras read from the picker's
     * result.
     */
    companion object {
        const val REQ_CODE_LOCATION = 101
        const val GRANTED = 0
        const val BOARDING = 1
        const val DROPPING = 2
        const val COMMON = 3
        const val FROM_STATION_KEY = "fromStation"
        const val TO_STATION_KEY = "toStation"
        const val KEY_BOAR_SEL_ADD = "board_address"
        const val KEY_LAT = "latitude"
        const val KEY_LONG = "longitude"
        /**
         * Holds the same string as Manifest.permission.ACCESS_FINE_LOCATION.
         */
        var fineLocation = "android.permission.ACCESS_FINE_LOCATION"
        val tagBoardingPointFragment = BoardingPointStationsFragment::class.java.canonicalName
        val tagDroppingPointFragment = DroppingPointStationsFragment::class.java.canonicalName
    }

    /**
     * Picks one of three view-model requests. Non-zero coordinates on a non-GDS zingbus trip go to
     * getNearestStation when type is DROPPING and to getStationWithLatLong for any other type.
     * Everything else, including 0,0, goes to getStationList with the type passed through. Each
     * request is skipped silently unless the bus, its gdsType, finalDate and the storage manager
     * are all non-null.
     */
    private fun makeApiRequestBasedOnReceivedLatLng(lat: Double, lng: Double, type: Int) {
        // For GDS trips, the stored trip id is URL-decoded and written back before any request, so
        // a %20 in it becomes a space. The value is decoded again on each call.
        if (selectedBusStorageManager?.selectedBusObject?.isGdsTrip == true) {
            val tripId = Uri.decode(StaticFields.getBOOKING_tripId())
            StaticFields.setBOOKING_tripId(tripId)
        }
        try {
            // Location-based lookups only for zingbus trips that are not GDS
            if (lat != 0.00 && lng != 0.00 &&
                selectedBusStorageManager?.selectedBusObject?.isGdsTrip != true &&
                selectedBusStorageManager?.selectedBusObject?.isZingbus == true
            ) {
                if (type == DROPPING) {
                    // A dropping-side location lookup clears didReceiveLatLng, which only matters
                    // for a boarding fragment created after this.
                    didReceiveLatLng = false
                    // Logs the coordinates together with the current boarding name before the
                    // request is made.
                    eventsForNearestDropPoint(lat, lng)
                    val selectedBus = selectedBusStorageManager?.selectedBusObject
                    val gdsType = selectedBusStorageManager?.selectedBusObject?.gdsType
                    val date = finalDate
                    val storageManager = selectedBusStorageManager
                    if (selectedBus != null && gdsType != null && date != null && storageManager != null)
                        // This request takes its cities from StaticFields and adds TO_STATION_KEY,
                        // whereas the other two requests use the bus object's city ids.
                        boardingDropViewModel.getNearestStation(
                            StaticFields.getBOOKING_fromCity(),
                            StaticFields.getBOOKING_toCity(),
                            StaticFields.getBOOKING_tripId(),
                            lat,
                            lng,
                            TO_STATION_KEY,
                            StaticFields.getBOOKING_scheduleId(),
                            selectedBus.isGdsTrip,
                            gdsType,
                            date,
                            storageManager
                        )
                } else {
                    didReceiveLatLng = true
                    // Shows the boarding fragment's current-location row. On the first call from
                    // onCreate the fragment does not exist yet, so this does nothing and
                    // didReceiveLatLng carries the state instead.
                    boardingPointFragment?.showHideCurrentLocView(true)
                    val selectedBus = selectedBusStorageManager?.selectedBusObject
                    val gdsType = selectedBusStorageManager?.selectedBusObject?.gdsType
                    val date = finalDate
                    val storageManager = selectedBusStorageManager
                    if (selectedBus != null && gdsType != null && date != null && storageManager != null)
                        boardingDropViewModel.getStationWithLatLong(
                            selectedBusStorageManager?.selectedBusObject?.fromCityId ?: "",
                            selectedBusStorageManager?.selectedBusObject?.toCityId ?: "",
                            StaticFields.getBOOKING_tripId(),
                            lat,
                            lng,
                            StaticFields.getBOOKING_scheduleId(),
                            selectedBus.isGdsTrip,
                            gdsType,
                            date,
                            storageManager
                        )
                }
            } else {
                didReceiveLatLng = false
                // Hides the boarding fragment's current-location row whenever the plain list is
                // requested, whatever type was passed.
                boardingPointFragment?.showHideCurrentLocView(false)
                val selectedBus = selectedBusStorageManager?.selectedBusObject
                val gdsType = selectedBusStorageManager?.selectedBusObject?.gdsType
                val date = finalDate
                val storageManager = selectedBusStorageManager
                if (selectedBus != null && gdsType != null && date != null && storageManager != null)
                    // type is forwarded unchanged, so COMMON, BOARDING or DROPPING reaches the
                    // view model as given.
                    boardingDropViewModel.getStationList(
                        selectedBusStorageManager?.selectedBusObject?.fromCityId ?: "",
                        selectedBusStorageManager?.selectedBusObject?.toCityId ?: "",
                        StaticFields.getBOOKING_tripId(),
                        StaticFields.getBOOKING_scheduleId(),
                        type,
                        selectedBus.isGdsTrip,
                        gdsType,
                        date,
                        storageManager
                    )
            }
        } catch (t: Throwable) {
            // Any exception while building a request sends the user to the splash screen.
            Utility.startSplashActivity(this@BoardingDropActivityV2)
        }
    }

    /**
     * Registered as a property initialiser, so it exists before the activity starts, as the
     * Activity Result API requires. A RESULT_OK result that carries both latitude and longitude
     * can pass an address to the matching fragment, and then it queries stations again with those
     * coordinates and the returned type.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    if (data.hasExtra(KEY_LAT) && data.hasExtra(KEY_LONG)) {
                        // When the picker returns no type extra, the result is treated as
                        // BOARDING.
                        val type = data.getIntExtra("type", BOARDING)

                        // The address goes only to the fragment that matches the type. Types other
                        // than BOARDING and DROPPING skip it but still trigger the request.
                        if (data.hasExtra(KEY_BOAR_SEL_ADD)) {
                            if (type == BOARDING)
                                setBoardingSelectedAddress(data.getStringExtra(KEY_BOAR_SEL_ADD))
                            if (type == DROPPING)
                                setSelectedDroppingAddress(data.getStringExtra(KEY_BOAR_SEL_ADD))
                        }

                        // For a DROPPING result with non-zero coordinates on a non-GDS zingbus
                        // trip, this goes to getNearestStation; a BOARDING result goes to
                        // getStationWithLatLong.
                        makeApiRequestBasedOnReceivedLatLng(
                            data.getDoubleExtra(KEY_LAT, 0.0),
                            data.getDoubleExtra(KEY_LONG, 0.0),
                            type
                        )
                    }
                }
            }
        }

    private fun setBoardingSelectedAddress(boarSelAddress: String?) {
        // A null address is ignored. The boarding row's visibility is left to
        // makeApiRequestBasedOnReceivedLatLng, which runs right after this.
        boarSelAddress ?: return
        boardingPointFragment?.setBoardingSelectedAddress(boarSelAddress)
    }

    private fun setSelectedDroppingAddress(droSelAddress: String?) {
        droSelAddress ?: return
        // The dropping side shows its current-location row here, because no request path turns it
        // on.
        dropPointFragment?.showHideCurrentLocView(true)
        dropPointFragment?.setBoardingSelectedAddress(droSelAddress)
    }


    /**
     * Clears the cached fragment references, so later calls to the show methods would create new
     * fragments.
     */
    override fun onDestroy() {
        super.onDestroy()
        boardingPointFragment = null
        dropPointFragment = null
    }

    /**
     * Logs the tap to Firebase and Mixpanel, where a logging failure is only recorded, and then
     * opens the location picker for boarding.
     */
    override fun didTapOnNearestBoardingStn() {
        try {
            FirebaseHelper.select_nearest_boarding_point_click(
                StaticFields.getBOOKING_fromCity(),
                StaticFields.getBOOKING_toCity(),
                finalDate,
                selectedBusStorageManager?.selectedBusObject?.type,
                StaticFields.getServiceName(),
                StaticFields.getConnectionName()
            )

            mixPanelHelper.nearest_boarding_point_clicked(
                StaticFields.getBOOKING_fromCity(),
                StaticFields.getBOOKING_toCity(),
                StaticFields.getServiceName(),
                finalDate,
                selectedBusStorageManager?.selectedBusObject?.type,
                "Boarding Point Selection Screen"
            )
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
        startBoardingLocationActivity(BOARDING)
    }

    override fun didTapOnNearestDroppingStn() {
        // Opens the picker for dropping; this tap is not logged.
        startBoardingLocationActivity(DROPPING)
    }

    override fun didTapOnCurrentLocBoarding() {
    }

    /**
     * Closing the boarding location row loads the plain list with COMMON. The zero coordinates
     * force the getStationList path and clear didReceiveLatLng.
     */
    override fun didTapOnBoardingCurrentLocCloseIcon() {
        makeApiRequestBasedOnReceivedLatLng(0.0, 0.0, COMMON)
    }

    override fun didTapOnDroppingCurrentLocCloseIcon() {
        // Same as the boarding close, but getStationList receives type DROPPING.
        makeApiRequestBasedOnReceivedLatLng(0.0, 0.0, DROPPING)
    }

    /**
     * The picker's reply arrives in activityResult, which routes it by the type extra set here.
     */
    private fun startBoardingLocationActivity(type: Int) {
        val intent = Intent(this@BoardingDropActivityV2, BoardingLocationActivity::class.java)
        intent.putExtra("type", type)
        activityResult.launch(intent)
    }

    /**
     * Opens the chat link with a VIEW intent. If no app can handle it, the thrown exception is
     * logged and nothing else happens.
     */
    private fun startWhatsAppActivity() {
        try {
            val sendIntent = Intent("android.intent.action.SEND")
            sendIntent.type = "text/plain"
            sendIntent.setPackage("com.whatsapp")

            val i = Intent("android.intent.action.VIEW")
            i.data = Uri.parse("https://api.whatsapp.com/send?phone=910000000000")
            startActivity(i)
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
    }

    /**
     * BOARDING darkens the boarding title and shows its underline while greying the dropping tab;
     * DROPPING does the reverse. Any other value changes nothing.
     */
    private fun grayOutAndHighlightsTabs(type: Int) {
        if (type == BOARDING) { //For Boarding
            binding?.tvDropTittle?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Med_Gray_1
                )
            )
            binding?.tvDropLine?.invisibleView()
            binding?.tvBoardLine?.showView()
            binding?.tvBoardTittle?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Dark_Gray_1
                )
            )
            binding?.tvDropTittle?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Med_Gray_1
                )
            )
            binding?.tvDropLine?.invisibleView()
            binding?.tvBoardLine?.showView()
            binding?.tvBoardTittle?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Dark_Gray_1
                )
            )
        } else if (type == DROPPING) { //For dropping
            binding?.tvDropTittle?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Dark_Gray_1
                )
            )
            binding?.tvBoardTittle?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Med_Gray_1
                )
            )
            binding?.tvBoardLine?.invisibleView()
            binding?.tvDropLine?.showView()
        }
    }

    private fun checkInternetConnectivity() {
        if (!Utility.isNetworkConnected(this@BoardingDropActivityV2)) {
            Toast.makeText(this@BoardingDropActivityV2, "Please check your internet connection", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Hiding dismisses the dialog and also sets the layout's inline progressBar to gone; showing
     * uses only the dialog.
     */
    private fun showHideProgressBar(canShow: Boolean) {
        if (canShow) {
            zingbusProgressHelper?.showProgressDialog(context)
        } else {
            zingbusProgressHelper?.dismissProgressDialog()
            binding?.progressBar?.goneView()
        }
    }

    private fun logFabWhatsAppEvent() {
        try {
            val params = Bundle()
            // Joining with an empty string turns a null mobile number into the text "null" instead
            // of an empty value.
            val mobile = "" + StaticFields.getUserMobile()
            params.putString("mobile_number", mobile)
            val analytics = FirebaseAnalytics.getInstance(applicationContext)
            analytics.logEvent("initiate_whatsapp_chat", params)
            mixPanelHelper.whatsapp_chat_invoked("Boarding Point Selection Screen")
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
    }

    /**
     * Sends the boarding pick to Firebase, Mixpanel and CleverTap, each in its own try, so one
     * failing tracker does not stop the others. A null name logs nothing.
     */
    private fun logBoardingNameEvent(boardingStnName: String?, time: Long) {
        boardingStnName ?: return
        //FirebaseAnalytics
        try {
            val bundle = Bundle()
            bundle.putString("from_station", boardingStnName);
            FirebaseAnalytics.getInstance(this)
                .logEvent("boarding_point", bundle)
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
        //MixPanel
        try {
            val selectedBus = selectedBusStorageManager?.selectedBusObject

            mixPanelHelper.boarding_point_selected(
                StaticFields.getBOOKING_fromCity(),
                StaticFields.getBOOKING_toCity(),
                StaticFields.getServiceName(),
                finalDate, selectedBus?.type, boardingStnName,
                "Boarding Point Selection Screen", "zingbus"
            )
            // The next-clicked event needs the bus's isZingbus flag, so it is sent only when a bus
            // object exists.
            selectedBus?.let {
                mixPanelHelper.boardingPointNextClicked(
                    StaticFields.getBOOKING_fromCity(),
                    StaticFields.getBOOKING_toCity(),
                    StaticFields.getServiceName(), finalDate,
                    selectedBusStorageManager?.selectedBusObject?.type, boardingStnName,
                    "Boarding Point Selection Screen", selectedBus.isZingbus,
                    "zingbus"
                )
            }
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
        //CleverTap
        try {

            val map = HashMap<String, Any>()
            map["view_from"] = "Board & Drop"
            // toString on a null value stores the text "null" instead of leaving the key out; the
            // city and departure entries behave the same way.
            map["mobile_number"] = profileStorageManager?.mobileNumber.toString()
            map["from_city"] = selectedBusStorageManager?.selectedBusObject?.fromCity.toString()
            map["to_city"] = selectedBusStorageManager?.selectedBusObject?.toCity.toString()
            // trip_date is finalDate converted to milliseconds by UsedMethods.getMilliesFromDate
            // and then wrapped in a Date.
            map["trip_date"] = Date(UsedMethods.getMilliesFromDate(finalDate))
            map["price"] = selectedBusStorageManager?.selectedBusObject?.discountFare ?: 0
            map["departure_time"] = selectedBusStorageManager?.selectedBusObject?.startTime.toString()
            // Order of priority: either connecting flag wins, then GDS, then zingbus, and anything
            // else is valuebus.
            map["inventory_type"] = when {
                selectedBusStorageManager?.selectedBusObject?.isCoreConnectingTrip == true
                        || selectedBusStorageManager?.selectedBusObject?.isGdsConnectingTrip == true -> "FIRSTMILECONNECTING"
                selectedBusStorageManager?.selectedBusObject?.isGdsTrip == true -> "GDS"
                selectedBusStorageManager?.selectedBusObject?.isZingbus == true -> "zingbus"
                else -> "valuebus"
            }
            map["boarding_point_name"] =
                boardingStnName

            map["boarding_point_time"] = Date(time)
            CTUtility.hitEvent(
                "Boarding Point Next Clicked",
                map
            )

        } catch (ex: Throwable) {
            UsedMethods.failureLog(ex)
        }
    }

    /**
     * Sends the drop pick to the same three trackers as logBoardingNameEvent. The CleverTap event
     * also carries the boarding name and time.
     */
    private fun logDroppingNameEvent(
        droppingStnName: String?,
        time: Long,
        boardingStnName: String?,
        boardingTime: Long
    ) {

        // A missing bus object gives null, not false, so it falls through to "zingbus" unless
        // isGdsTrip is true. isZingbus false always gives "Marketplace", even for a GDS trip.
        val selectedBusType = if (selectedBusStorageManager?.selectedBusObject?.isZingbus == false) "Marketplace"
        else if (selectedBusStorageManager?.selectedBusObject?.isGdsTrip == true) "GDS"
        else "zingbus"

        droppingStnName ?: return
        //FirebaseAnalytics
        try {
            val bundle = Bundle()
            bundle.putString("to_station", droppingStnName);
            FirebaseAnalytics.getInstance(this)
                .logEvent("to_station", bundle)
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
        //MixPanel
        try {
            mixPanelHelper.drop_point_selected(
                StaticFields.getBOOKING_fromCity(),
                StaticFields.getBOOKING_toCity(),
                StaticFields.getServiceName(),
                finalDate, selectedBusStorageManager?.selectedBusObject?.type, droppingStnName,
                "Boarding Point Selection Screen", selectedBusType
            )
            selectedBusStorageManager?.selectedBusObject?.let {
                mixPanelHelper.dropPointNextClicked(
                    StaticFields.getBOOKING_fromCity(),
                    StaticFields.getBOOKING_toCity(),
                    StaticFields.getServiceName(),
                    finalDate,
                    selectedBusStorageManager?.selectedBusObject?.type, droppingStnName,
                    "Boarding Point Selection Screen", it.isZingbus, selectedBusType
                )
            }
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
        //CleverTap
        try {
            // This map accepts nullable values, unlike the one in logBoardingNameEvent.
            val map = HashMap<String, Any?>()
            map["view_from"] = "Board & Drop"
            map["mobile_number"] = profileStorageManager?.mobileNumber.toString()
            map["from_city"] = selectedBusStorageManager?.selectedBusObject?.fromCity.toString()
            map["to_city"] = selectedBusStorageManager?.selectedBusObject?.toCity.toString()
            map["trip_date"] = Date(UsedMethods.getMilliesFromDate(finalDate))
            map["price"] = selectedBusStorageManager?.selectedBusObject?.discountFare ?: 0
            map["departure_time"] = selectedBusStorageManager?.selectedBusObject?.startTime.toString()
            map["inventory_type"] = when {
                selectedBusStorageManager?.selectedBusObject?.isCoreConnectingTrip == true
                        || selectedBusStorageManager?.selectedBusObject?.isGdsConnectingTrip == true -> "FIRSTMILECONNECTING"
                selectedBusStorageManager?.selectedBusObject?.isGdsTrip == true -> "GDS"
                selectedBusStorageManager?.selectedBusObject?.isZingbus == true -> "zingbus"
                else -> "valuebus"
            }
            map["drop_point_name"] =
                droppingStnName
            // A null boarding name is sent as the text "null".
            map["boarding_point_name"] = boardingStnName.toString()
            map["drop_point_time"] = Date(time)
            map["boarding_point_time"] = Date(boardingTime)
            CTUtility.hitEvent("Drop Point Next Clicked", map)
        } catch (ex: Throwable) {
            UsedMethods.failureLog(ex)
        }
    }

    /**
     * Reports the coordinates as text such as "12.5,77.25", along with the current boarding name,
     * or not_avl when no boarding pick exists.
     */
    private fun eventsForNearestDropPoint(lat: Double, lng: Double) {
        try {
            val boardingSelectedStnName =
                boardingDropViewModel.boardingSelectedStnLiveData.value?.stationName ?: "not_avl"
            mixPanelHelper.nearest_drop_point_distance_estimation(
                StaticFields.getBOOKING_fromCity(),
                StaticFields.getBOOKING_toCity(),
                StaticFields.getServiceName(),
                finalDate,
                selectedBusStorageManager?.selectedBusObject?.type, "$lat,$lng",
                boardingSelectedStnName, "Drop Point Selection Screen"
            )
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Here intent is this activity's launch intent; the local val below shadows it only inside
        // this block.
        if (intent.getBooleanExtra("notification", false)) {
            // When opened from a notification, back also starts the trip search, filled from the
            // stored notification's cities, ids and date. In every case this activity finishes
            // afterwards.
            val notificationModel = NotificationStorage().notification
            val intent = Intent(this@BoardingDropActivityV2, TripSearchActivityV3::class.java)
            StaticFields.setIsRefresh(false)
            intent.putExtra("suggestion", true)
            intent.putExtra("fromCity", notificationModel.fromCity)
            intent.putExtra("toCity", notificationModel.toCity)
            intent.putExtra("from_id", notificationModel.fromCityId)
            intent.putExtra("to_id", notificationModel.toCityId)
            intent.putExtra("from_value", notificationModel.fromCity)
            intent.putExtra("to_value", notificationModel.toCity)
            intent.putExtra("selectedDate", notificationModel.date)
            intent.putExtra("notification", true)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Rebuilds the next-step panel from the dropping side each time the screen resumes, including
     * right after onCreate.
     */
    override fun onResume() {
        super.onResume()
        showDropNextStep()
    }
}
