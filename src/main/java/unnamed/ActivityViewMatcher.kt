/*
 * Keeps five untyped fields whose meaning depends on the constructor that filled them, and each
 * method casts them to the types it needs, so a method only works on an instance set up for it.
 * With the no-argument constructor, addActivity and removeActivity track activities on the main
 * thread and park per-activity string sets in a map keyed by hashCode, and updateActivities builds
 * a ViewPathMatcher per activity. With the Delegate constructor, setPoint, getCurrentPoint,
 * hasPoint and draw2 drive circular-reveal drawing. Other methods read the fields as a channel and
 * queue for batched delivery, as request parts, or as a fragment and activity for response
 * callbacks.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.ixmetec.hxhapp.R
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity

import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.CircularRevealHelper
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo as TouchPoint
import com.google.android.material.math.MathUtils

import kotlin.collections.ArrayDeque as BufferQueue

import kotlinx.coroutines.channels.Channel as MessageChannel

import java.util.Collections
import java.util.WeakHashMap

class ActivityViewMatcher : ActionListener {

    /**
     * Holds the main-thread Handler for activity tracking, the reveal Delegate for drawing, the
     * FragmentActivity for callbacks, the batch callback in emitError and a RequestConfig in
     * createRequest.
     */
    @JvmField
    var instance: Any? = null

    /**
     * Holds the weak activity set for tracking, the host ViewGroup for drawing, the step function
     * in collectFlow, the fallback device name in onSuccess and a RequestKey in createRequest.
     */
    @JvmField
    var container: Any? = null

    /**
     * Holds the ViewPathMatcher set for tracking, the scrim Paint for drawing, the message text in
     * onSuccess and RequestHeaders in createRequest.
     */
    @JvmField
    var paint: Any? = null

    /**
     * Holds the path-string set of the current activity for tracking, the reveal circle for
     * drawing, the channel for batching, a MultiTypeHolder in onSuccess and a RequestResolver in
     * createRequest.
     */
    @JvmField
    var touchPoint: Any? = null

    /**
     * Holds the map from activity hashCode to saved string sets for tracking, the centred Drawable
     * for drawing, the buffer queue for batching, the DateBarcodeFragment for callbacks and a
     * RequestBody2 in createRequest.
     */
    @JvmField
    var drawable: Any? = null

    /**
     * Sets up drawing; the argument must be both a View and a ViewGroup, or the casts throw
     * ClassCastException.
     */
    constructor(view: CircularRevealHelper.Delegate) {
        instance = view
        val asView = view as View
        container = asView as ViewGroup
        // A ViewGroup skips drawing itself by default; clearing the flag lets it draw.
        asView.setWillNotDraw(false)
        Path()
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        // Starts transparent, so draw2 paints no scrim until setColor2 gives it a colour with
        // non-zero alpha.
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        (paint as Paint).color = Color.TRANSPARENT
    }

    /**
     * Sets up activity tracking: touchPoint holds the path strings of the activity added last, and
     * drawable keeps the sets saved by removeActivity per activity hashCode.
     */
    constructor() {
        instance = Handler(Looper.getMainLooper())
        // Activities are weak keys, so the set does not by itself keep a finished activity alive.
        container = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
        paint = HashSet<ViewPathMatcher>()
        touchPoint = HashSet<String>()
        drawable = HashMap<Int, HashSet<String>>()
    }

    /**
     * Leaves every field null, so methods that cast a field to a non-null type would throw.
     */
    constructor(marker: Int)

    companion object {
        // Created lazily by getInstance under the class lock.
        @JvmField
        var sharedInstance: ActivityViewMatcher? = null

        // Returns null once ErrorReporter2 has recorded the class, or when construction throws
        // after reporting it; otherwise the first call creates the tracking instance and later
        // calls return it, the class monitor making concurrent first calls share one instance.
        @JvmStatic
        fun getInstance(): ActivityViewMatcher? {
            synchronized(ActivityViewMatcher::class.java) {
                if (ErrorReporter2.reportedObjects.contains(ActivityViewMatcher::class.java)) {
                    return null
                }
                try {
                    var current = sharedInstance
                    if (current == null) {
                        current = ActivityViewMatcher()
                        sharedInstance = current
                    }
                    return current
                } catch (th: Throwable) {
                    ErrorReporter2.reportError(ActivityViewMatcher::class.java, th)
                    return null
                }
            }
        }

        // Builds a Bundle mapping parameter names to strings: a non-empty fixed value wins,
        // otherwise the path is matched under hostView when pathType is "relative" and under
        // rootView for anything else, and the first matched view with non-empty text supplies the
        // value. A null binding gives an empty Bundle; a throw is reported and gives null, as does
        // a class already reported. Later parameters with the same name overwrite earlier ones.
        @JvmStatic
        fun buildParameters(binding: ViewHolderRef?, rootView: View, hostView: View): Bundle? {
            // Only reports a call off the main thread; the call still goes on.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                UiThreadChecker.reportViolation(
                    ActivityViewMatcher::class.java,
                    "getParameters",
                    "(Lcom/facebook/appevents/codeless/internal/EventBinding;Landroid/view/View;Landroid/view/View;)Landroid/os/Bundle;"
                )
            }
            if (ErrorReporter2.reportedObjects.contains(ActivityViewMatcher::class.java)) {
                return null
            }
            try {
                val bundle = Bundle()
                if (binding == null) {
                    return bundle
                }
                // Read-only view, so the loop cannot change the binding's list.
                val parameters = Collections.unmodifiableList(binding.parameters) ?: return bundle
                for (parameter in parameters) {
                    val value = parameter.value
                    val list = parameter.path
                    val name = parameter.name
                    // Example: value "abc" puts "abc"; value "" with a two-element path falls to
                    // view matching; an empty value and an empty path add nothing for that name.
                    if (value != null && value.isNotEmpty()) {
                        bundle.putString(name, parameter.value)
                    } else if (list.size > 0) {
                        // pathType is forced non-null; a null pathType throws, is caught below and
                        // makes the whole call return null.
                        val matches =
                            if (parameter.pathType!! == "relative") ViewPathMatcher.findMatchingViews(
                                hostView,
                                list,
                                0,
                                -1,
                                hostView.javaClass.simpleName
                            )
                            else ViewPathMatcher.findMatchingViews(
                                rootView,
                                list,
                                0,
                                -1,
                                rootView.javaClass.simpleName
                            )
                        for (matched in matches) {
                            // Matches without a view are skipped.
                            if (matched.getViewRef() == null) {
                                continue
                            }
                            val text = TextExtractor.extractText(matched.getViewRef())
                            // Only the first match with text is used; empty texts let the search
                            // continue.
                            if (text.isNotEmpty()) {
                                bundle.putString(name, text)
                                break
                            }
                        }
                    }
                }
                return bundle
            } catch (th2: Throwable) {
                ErrorReporter2.reportError(ActivityViewMatcher::class.java, th2)
                return null
            }
        }
    }

    /**
     * Adds the activity, makes touchPoint the set saved for it by an earlier removeActivity or an
     * emptied set if none, then builds matchers. Once this instance is in reportedObjects the call
     * does nothing, and any throw is reported and swallowed.
     */
    fun addActivity(activity: Activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            UiThreadChecker.reportViolation(
                ActivityViewMatcher::class.java,
                "add",
                "(Landroid/app/Activity;)V"
            )
        }
        if (!ErrorReporter2.reportedObjects.contains(this)) {
            try {
                // Off the main thread this throws straight into the outer catch, so the activity
                // is not added.
                if (Thread.currentThread() != Looper.getMainLooper().thread) {
                    throw UiThreadException("Can't add activity to CodelessMatcher on non-UI thread")
                }
                (container as MutableSet<Activity>).add(activity)
                (touchPoint as HashSet<String>).clear()
                // The saved set is used directly, not copied, so later additions to touchPoint
                // also change that map entry.
                if (drawable.let { it as HashMap<Int, HashSet<String>> }
                        .containsKey(activity.hashCode())) {
                    touchPoint =
                        drawable.let { it as HashMap<Int, HashSet<String>> }[activity.hashCode()]
                }
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        // On the main thread matchers are built at once; otherwise an
                        // ActivityMatchTask is posted to the main-thread Handler.
                        if (Thread.currentThread() == Looper.getMainLooper().thread) updateActivities() else instance.let { it as Handler }
                            .post(
                                ActivityMatchTask(
                                    this,
                                    8.toByte()
                                )
                            )
                    } catch (th: Throwable) {
                        ErrorReporter2.reportError(this, th)
                    }
                }
            } catch (th2: Throwable) {
                ErrorReporter2.reportError(this, th2)
            }
        }
    }

    /**
     * Shows the access-config QR dialog when the response carries one, otherwise the
     * message, and then reloads the settings of the managing activity.
     */
    override fun onSuccess(map: Map<*, *>) {
        // In this role paint holds the message text and container the fallback device name.
        val message = paint as String?
        val manageActivity = instance as FragmentActivity
        // The saving flag and refresh spinner are reset before any early return, so they clear
        // even when the screen is gone.
        val fragment = drawable.let { it as DateBarcodeFragment }
        fragment.saving = false
        val swipeRefresh: SwipeRefreshLayout? = fragment.swipeRefresh
        if (swipeRefresh != null) {
            swipeRefresh.isRefreshing = false
        }
        // Stops when the fragment is inactive or the activity is finishing; then no dialog, toast
        // or loadSettings runs.
        if (!fragment.isActive() || manageActivity.isFinishing) {
            return
        }
        // Surrounding whitespace is trimmed, so a blank config counts as absent and leads to the
        // message branch.
        val deviceBlob = BarcodeRules.getString(map, "accessConfig", "").trim()
        if (deviceBlob.isNotEmpty()) {
            val deviceProps = BarcodeRules.asMap(map["device"])
            // container supplies the default passed for a missing device name; a null container
            // passes an empty string.
            val fallbackName = container as String?
            val displayName = BarcodeRules.getString(
                deviceProps,
                "name",
                fallbackName ?: ""
            )
            // Checked again because the dialog needs a live activity; a destroyed one skips the
            // dialog but still reaches loadSettings.
            if (!manageActivity.isFinishing && !manageActivity.isDestroyed) {
                val inflater = LayoutInflater.from(manageActivity)
                val dialogView = inflater.inflate(R.layout.dialog_remote_set_ready, null, false)
                val tvWaiting = dialogView.findViewById<TextView>(R.id.tvWaiting)!!
                val imageView = dialogView.findViewById<ImageView>(R.id.imageView)!!
                val button = dialogView.findViewById<MaterialButton>(R.id.btnUse)!!
                val tvCountDown = dialogView.findViewById<TextView>(R.id.tvCountDown)!!
                val tvTip = dialogView.findViewById<TextView>(R.id.tvTip)!!
                // A blank or missing name shows as an em dash in the waiting text.
                val devicePhrase =
                    if (displayName != null && displayName.trim().isNotEmpty()) displayName.trim() else "\u2014"
                tvWaiting.text =
                    manageActivity.getString(R.string.remote_set_device_client, devicePhrase)
                // One-element array handed to both the click handler and the dismiss listener.
                val orderArguments = arrayOf(deviceBlob)
                tvTip.text = deviceBlob

                // QR bitmap of the config sized 260 dp, held in an array so the dismiss listener
                // gets the same holder; a null bitmap leaves the image view empty.
                val bitmaps = arrayOf<Bitmap?>(
                    QrBitmaps.create(
                        ViewFactory.dpToPx(manageActivity, 260),
                        deviceBlob
                    )
                )
                val bitmap = bitmaps[0]
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                }
                // Empty timer slot shared by the countdown task and the dismiss listener; the
                // label starts at 60 seconds.
                val countDown = arrayOfNulls<CountDownTimer>(1)
                val seconds = 60
                tvCountDown.text = manageActivity.getString(R.string.remote_set_countdown, seconds)
                // The countdown task is only handed to the button's click handler here.
                val countdownTask = SwitchTask(countDown, tvCountDown, manageActivity, 28.toByte())
                button.setOnClickListener(
                    ClickHandler(orderArguments, manageActivity, countdownTask, 2.toByte())
                )
                val cancel = AlertBuilder(manageActivity)
                val alertParams = cancel.params as AlertParams
                alertParams.title = alertParams.context.getText(R.string.remote_set_title)
                cancel.setView(dialogView)
                cancel.notCancelable()
                cancel.setNegativeButton(
                    R.string.remote_set_cancel,
                    DismissListener(3.toByte())
                )
                val dialog: Dialog = cancel.create()
                dialog.setOnShowListener(DialogShowListener2(dialog, 0.toByte()))
                dialog.setOnDismissListener(
                    DialogDismissListener(
                        countDown,
                        orderArguments,
                        tvTip,
                        imageView,
                        bitmaps
                    )
                )
                dialog.show()
            }
        } else if (message != null && message.isNotEmpty()) {
            ToastUtil.showMessage(manageActivity, message)
        }
        ((touchPoint as MultiTypeHolder).target as DateBarcodeManageActivity).loadSettings(true)
    }

    /**
     * Builds a RequestContext2 from the request-side fields plus a support flag: the resolver's
     * registry is looked up by the key's cameraId, and DefaultValues decides whether the found
     * contract is supported. Nothing is cached, so each call resolves again.
     */
    fun createRequest(
        su: RequestSource,
        map: Map<*, *>,
        map2: Map<*, *>
    ): RequestContext2 {
        val weakCallback = instance.let { it as RequestConfig }
        val upgradeContext = container.let { it as RequestKey }
        val securityToken = paint.let { it as RequestHeaders }
        val androidIdentifier = drawable.let { it as RequestBody2 }
        val deviceInfo = touchPoint.let { it as RequestResolver }
        val contract = deviceInfo.registry.resolve(upgradeContext.cameraId)
        val supported = DefaultValues.isSupported(contract)
        return RequestContext2(
            su,
            weakCallback,
            map,
            map2,
            securityToken,
            androidIdentifier,
            supported
        )
    }

    /**
     * Draws the delegate's content, then a full-size scrim when the paint has non-zero alpha, then
     * the drawable centred on the reveal point; content and scrim are drawn unclipped whatever the
     * radius.
     */
    fun draw2(canvas: Canvas) {
        val view = container.let { it as ViewGroup }
        val point = touchPoint.let { it as TouchPoint? }
        // A null point or a MAX_VALUE radius means fully revealed, as set by setPoint.
        if (point == null || point.radius == Float.MAX_VALUE) {
            instance.let { it as CircularRevealHelper.Delegate }.actualDraw(canvas)
            if (Color.alpha(paint.let { it as Paint }.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    paint as Paint
                )
            }
        } else {
            instance.let { it as CircularRevealHelper.Delegate }.actualDraw(canvas)
            if (Color.alpha(paint.let { it as Paint }.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    paint as Paint
                )
            }
        }
        val drawable = drawable.let { it as Drawable? }
        val point2 = touchPoint.let { it as TouchPoint? }
        // The drawable appears only while a reveal point is set.
        if (drawable != null && point2 != null) {
            val bounds: Rect = drawable.bounds
            val point3 = touchPoint as TouchPoint?
            val f3 = point3!!.centerX - (bounds.width().toFloat() / 2.0f)
            val f4 = (touchPoint as TouchPoint).centerY - (bounds.height().toFloat() / 2.0f)
            canvas.translate(f3, f4)
            drawable.draw(canvas)
            canvas.translate(-f3, -f4)
        }
    }

    /**
     * Suspends for one element, then drains everything already queued without suspending
     * (tryReceive fails once nothing is left). It keeps invoking the step function while it
     * consumes elements.
     */
    suspend fun collectFlow() {
        val channel = touchPoint as MessageChannel<Any?>
        val listBuilder2 = drawable as BufferQueue<Any?>
        try {
            while (true) {
                // receive suspends until an element arrives and throws once the channel is closed,
                // which leaves the loop through the catch.
                val result = channel.receive()
                listBuilder2.addLast(result)
                while (true) {
                    // The step function gets the live queue and must remove what it handles;
                    // anything left stays queued for the next round.
                    if (listBuilder2.isEmpty()) {
                        break
                    }
                    var o = channel.tryReceive()
                    while (true) {
                        if (o.isFailure) {
                            break
                        }
                        listBuilder2.addLast(o.getOrThrow())
                        o = channel.tryReceive()
                    }
                    // Example: with 3 queued, a step that removes 2 leaves 1, so the channel is
                    // drained and the step runs again; if it then leaves that 1, the inner loop
                    // breaks.
                    val sizeBefore = listBuilder2.size
                    (container as suspend (MutableList<Any?>) -> Unit).invoke(listBuilder2)
                    // Nothing was consumed, so wait for the next element.
                    if (sizeBefore == listBuilder2.size) {
                        break
                    }
                }
            }
        } catch (th: Throwable) {
            // Any failure, cancellation included, closes the channel with the error and flushes
            // pending elements before rethrowing.
            emitError(th)
            throw th
        }
    }

    /**
     * Only the call that actually closes the channel flushes: close returns false when already
     * closed, so a second call does nothing. Elements still buffered join the queue, and the
     * callback gets a copy of the whole queue before it is cleared, so its list survives the
     * clear.
     */
    fun emitError(e: Throwable) {
        val listBuilder2 = drawable as BufferQueue<Any?>
        val channel = touchPoint as MessageChannel<Any?>
        if (channel.close(e)) {
            var o = channel.tryReceive()
            while (true) {
                if (o.isFailure) {
                    break
                } else {
                    listBuilder2.addLast(o.getOrThrow())
                    o = channel.tryReceive()
                }
            }
            if (!listBuilder2.isEmpty()) {
                (instance as (List<Any?>) -> Unit).invoke(ArrayList(listBuilder2))
                listBuilder2.clear()
            }
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored point; a MAX_VALUE radius is replaced by
     * the distance from the centre to the view's furthest corner. Example: centre (0, 0) in a
     * 300x400 view gives radius 500.
     */
    fun getCurrentPoint(): TouchPoint? {
        val point = touchPoint as TouchPoint? ?: return null
        val point2 = TouchPoint(point)
        if (point2.radius == Float.MAX_VALUE) {
            point2.radius = MathUtils.distanceToFurthestCorner(
                point2.centerX,
                point2.centerY,
                0.0f,
                0.0f,
                container.let { it as ViewGroup }.width.toFloat(),
                container.let { it as ViewGroup }.height.toFloat()
            )
        }
        return point2
    }

    /**
     * True only when the delegate reports opaque and no partial reveal is active, meaning a null
     * point or a MAX_VALUE radius; any partial circle gives false.
     */
    fun hasPoint(): Boolean {
        if (instance.let { it as CircularRevealHelper.Delegate }.actualIsOpaque()) {
            val point = touchPoint.let { it as TouchPoint? }
            if (!(point != null && point.radius != Float.MAX_VALUE)) {
                return true
            }
        }
        return false
    }

    /**
     * On the main thread, drops the activity, clears the matchers of every activity, and saves the
     * current path-string set under the activity's hashCode so a later addActivity restores it.
     * Off the main thread the exception is reported and nothing changes. Activities with equal
     * hashCode share one slot.
     */
    fun removeActivity(activity: Activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            UiThreadChecker.reportViolation(
                ActivityViewMatcher::class.java,
                "remove",
                "(Landroid/app/Activity;)V"
            )
        }
        if (ErrorReporter2.reportedObjects.contains(this)) {
            return
        }
        try {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                (container as MutableSet<Activity>).remove(activity)
                (paint as HashSet<*>).clear()
                // The clone must come before the clear below, or the saved set would be empty.
                drawable.let { it as HashMap<Int, HashSet<String>> }[activity.hashCode()] =
                    (touchPoint as HashSet<String>).clone() as HashSet<String>
                (touchPoint as MutableSet<String>).clear()
                return
            }
            throw UiThreadException("Can't remove activity from CodelessMatcher on non-UI thread")
        } catch (th: Throwable) {
            ErrorReporter2.reportError(this, th)
        }
    }

    /**
     * null hides the centred drawable; invalidating makes the view redraw with the change.
     */
    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
        container.let { it as ViewGroup }.invalidate()
    }

    /**
     * Only the alpha decides whether draw2 paints the scrim; zero alpha hides it.
     */
    fun setColor2(i: Int) {
        paint.let { it as Paint }.setColor(i)
        container.let { it as ViewGroup }.invalidate()
    }

    /**
     * Stores the point, reusing the held object when present, and marks it fully revealed with a
     * MAX_VALUE radius once it reaches the furthest corner within 1e-4. Example: centre (0, 0) in
     * a 300x400 view with radius 500 becomes MAX_VALUE, while 499 stays. null clears the reveal;
     * every call invalidates.
     */
    fun setPoint(point: TouchPoint?) {
        val view = container.let { it as ViewGroup }
        if (point == null) {
            touchPoint = null
        } else {
            var point2 = touchPoint.let { it as TouchPoint? }
            if (point2 == null) {
                // Copied so later changes to the caller's object do not affect drawing.
                touchPoint = TouchPoint(point)
            } else {
                point2.centerX = point.centerX
                point2.centerY = point.centerY
                point2.radius = point.radius
            }
            // The test uses the caller's radius against the view's current size.
            if (point.radius + 1.0E-4f >= MathUtils.distanceToFurthestCorner(
                    point.centerX,
                    point.centerY,
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat()
                )
            ) {
                point2 = touchPoint.let { it as TouchPoint? }
                point2!!.radius = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }

    /**
     * Resets the saving flag and spinner and shows the error only while the fragment is active;
     * unlike onSuccess it does not check finishing or reload settings.
     */
    override fun onError(s: String) {
        val fragment = drawable.let { it as DateBarcodeFragment }
        fragment.saving = false
        val swipeRefresh: SwipeRefreshLayout? = fragment.swipeRefresh
        if (swipeRefresh != null) {
            swipeRefresh.isRefreshing = false
        }
        if (fragment.isActive()) {
            ToastUtil.showError(instance as FragmentActivity, s)
        }
    }

    fun canEmit(obj: Any?): Boolean {
        // False when the channel refuses the element (full or closed).
        return touchPoint.let { it as MessageChannel<Any?> }.trySend(obj).isSuccess
    }

    /**
     * Builds one ViewPathMatcher per tracked activity from its window's root view, the main
     * Handler and the current path-string set, adding each to the matcher set. A throw stops the
     * loop and is reported, leaving matchers built so far in place.
     */
    fun updateActivities() {
        if (!ErrorReporter2.reportedObjects.contains(this)) {
            try {
                for (activity in container as Set<Activity?>) {
                    // Null entries are skipped.
                    if (activity == null) continue

                    val view = activity.window.decorView.rootView
                    val simpleName = activity.javaClass.simpleName

                    val f = ViewPathMatcher(
                        view,
                        instance as Handler,
                        touchPoint as HashSet<String>,
                        simpleName
                    )

                    (paint as HashSet<ViewPathMatcher>).add(f)
                }
            } catch (e: Throwable) {
                ErrorReporter2.reportError(this, e)
            }
        }
    }

}
