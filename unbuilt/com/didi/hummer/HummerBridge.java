/*
 * Exposes native components to JavaScript by pairing Java invoker objects with a script of
 * JavaScript wrapper classes. registerModules registers one invoker per component on a
 * ScriptContext and then evaluates bridgeScript. The script's classes turn each property set or
 * method call into an invoke(className, objectId, methodName, args) call back into the context.
 * The script expects Base, invoke, transArgs, transSingleArg and __GLOBAL__ to already exist in
 * that context, because a class declared with extends Base throws when Base is undefined at
 * evaluation time.
 */
package com.didi.hummer;

import com.didi.hummerx.comp.ApolloInvoker;
import com.didi.hummerx.comp.BannerInvoker;
import com.didi.hummerx.comp.BottomSheetDialogInvoker;
import com.didi.hummerx.comp.CacheInvoker;
import com.didi.hummerx.comp.CleanerInvoker;
import com.didi.hummerx.comp.HttpClientInvoker;
import com.didi.hummerx.comp.ImagePickerInvoker;
import com.didi.hummerx.comp.KopHttpClientInvoker;
import com.didi.hummerx.comp.LoggerInvoker;
import com.didi.hummerx.comp.OmegaInvoker;
import com.didi.hummerx.comp.PhoneInvoker;
import com.didi.hummerx.comp.PhotoViewerInvoker;
import com.didi.hummerx.comp.UniPayInvoker;
import com.didi.hummerx.comp.WheelViewInvoker;

/**
 * Holds only static members, so the constant script text is the only thing shared across contexts;
 * each registerModules call creates fresh invoker instances for the context it is given.
 */
public class HummerBridge {

    /**
     * Each wrapper class passes its own name to the Base constructor and publishes itself on
     * __GLOBAL__. Instance methods and setters send this.objID, while static methods send 0
     * because no instance is involved. A setter such as maxSize first caches the raw value in a
     * field like _maxSize and then converts it with transSingleArg. The matching getter returns
     * that cached value without calling native code. The native name adds a set prefix, so maxSize
     * becomes setMaxSize. Only Cache.getDiskCacheSize and both Apollo methods return the result of
     * invoke; every other method and setter discards it.
     */
    public static final String bridgeScript = "var ImagePicker = class ImagePicker extends Base {\n    constructor(...args) {\n        super('ImagePicker', ...args);\n    }\n    set maxSize(arg) {\n        this._maxSize = arg;\n        arg = transSingleArg(arg);\n        invoke('ImagePicker', this.objID, 'setMaxSize', arg);\n    }\n    get maxSize() {\n        return this._maxSize;\n    }\n    pickImage(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('ImagePicker', this.objID, 'pickImage', ...args);\n    }\n    takePhoto(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('ImagePicker', this.objID, 'takePhoto', ...args);\n    }\n}\n__GLOBAL__.ImagePicker = ImagePicker;\nvar Phone = class Phone extends Base {\n    constructor(...args) {\n        super('Phone', ...args);\n    }\n    call(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Phone', this.objID, 'call', ...args);\n    }\n}\n__GLOBAL__.Phone = Phone;\nvar Cache = class Cache extends Base {\n    constructor(...args) {\n        super('Cache', ...args);\n    }\n    static getDiskCacheSize(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('Cache', 0, 'getDiskCacheSize', ...args);\n    }\n    static cleanDiskCache(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Cache', 0, 'cleanDiskCache', ...args);\n    }\n}\n__GLOBAL__.Cache = Cache;\nvar UniPay = class UniPay extends Base {\n    constructor(...args) {\n        super('UniPay', ...args);\n    }\n    openUniPay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'openUniPay', ...args);\n    }\n    openUniPrepay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'openUniPrepay', ...args);\n    }\n    closePay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'closePay', ...args);\n    }\n    closePrePay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'closePrePay', ...args);\n    }\n}\n__GLOBAL__.UniPay = UniPay;\nvar KopHttpClient = class KopHttpClient extends Base {\n    constructor(...args) {\n        super('KopHttpClient', ...args);\n    }\n    static post(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KopHttpClient', 0, 'post', ...args);\n    }\n    static download(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KopHttpClient', 0, 'download', ...args);\n    }\n    static upload(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KopHttpClient', 0, 'upload', ...args);\n    }\n}\n__GLOBAL__.KopHttpClient = KopHttpClient;\nvar WheelView = class WheelView extends Base {\n    constructor(...args) {\n        super('WheelView', ...args);\n    }\n    set data(arg) {\n        this._data = arg;\n        arg = transSingleArg(arg);\n        invoke('WheelView', this.objID, 'setData', arg);\n    }\n    get data() {\n        return this._data;\n    }\n    set selectedPosition(arg) {\n        this._selectedPosition = arg;\n        arg = transSingleArg(arg);\n        invoke('WheelView', this.objID, 'setSelectedPosition', arg);\n    }\n    get selectedPosition() {\n        return this._selectedPosition;\n    }\n    setOnItemSelectedListener(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('WheelView', this.objID, 'setOnItemSelectedListener', ...args);\n    }\n}\n__GLOBAL__.WheelView = WheelView;\nvar Logger = class Logger extends Base {\n    constructor(...args) {\n        super('Logger', ...args);\n    }\n    static log(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Logger', 0, 'log', ...args);\n    }\n}\n__GLOBAL__.Logger = Logger;\nvar PhotoViewer = class PhotoViewer extends Base {\n    constructor(...args) {\n        super('PhotoViewer', ...args);\n    }\n    set src(arg) {\n        this._src = arg;\n        arg = transSingleArg(arg);\n        invoke('PhotoViewer', this.objID, 'setSrc', arg);\n    }\n    get src() {\n        return this._src;\n    }\n    show(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('PhotoViewer', this.objID, 'show', ...args);\n    }\n    hide(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('PhotoViewer', this.objID, 'hide', ...args);\n    }\n    setClickListener(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('PhotoViewer', this.objID, 'setClickEvent', ...args);\n    }\n}\n__GLOBAL__.PhotoViewer = PhotoViewer;\nvar Banner = class Banner extends Base {\n    constructor(...args) {\n        super('Banner', ...args);\n    }\n    set data(arg) {\n        this._data = arg;\n        arg = transSingleArg(arg);\n        invoke('Banner', this.objID, 'setData', arg);\n    }\n    get data() {\n        return this._data;\n    }\n    setCurrentItem(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'setCurrentItem', ...args);\n    }\n    onPageChange(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onPageChange', ...args);\n    }\n    onPageScroll(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onPageScroll', ...args);\n    }\n    onPageScrollStateChange(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onPageScrollStateChange', ...args);\n    }\n    onItemClick(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onItemClick', ...args);\n    }\n    onItemView(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onItemView', ...args);\n    }\n}\n__GLOBAL__.Banner = Banner;\nvar BottomSheetDialog = class BottomSheetDialog extends Base {\n    constructor(...args) {\n        super('BottomSheetDialog', ...args);\n    }\n    set contentView(arg) {\n        this._contentView = arg;\n        arg = transSingleArg(arg);\n        invoke('BottomSheetDialog', this.objID, 'setContentView', arg);\n    }\n    get contentView() {\n        return this._contentView;\n    }\n    setContentHeight(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('BottomSheetDialog', this.objID, 'setContentHeight', ...args);\n    }\n    show(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('BottomSheetDialog', this.objID, 'show', ...args);\n    }\n    dismiss(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('BottomSheetDialog', this.objID, 'dismiss', ...args);\n    }\n}\n__GLOBAL__.BottomSheetDialog = BottomSheetDialog;\nvar Omega = class Omega extends Base {\n    constructor(...args) {\n        super('Omega', ...args);\n    }\n    static trackEvent(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Omega', 0, 'trackEvent', ...args);\n    }\n    static trackError(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Omega', 0, 'trackError', ...args);\n    }\n}\n__GLOBAL__.Omega = Omega;\nvar Apollo = class Apollo extends Base {\n    constructor(...args) {\n        super('Apollo', ...args);\n    }\n    static isApolloAllowed(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('Apollo', 0, 'isApolloAllowed', ...args);\n    }\n    static readApolloParam(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('Apollo', 0, 'readApolloParam', ...args);\n    }\n}\n__GLOBAL__.Apollo = Apollo;\nvar Cleaner = class Cleaner extends Base {\n    constructor(...args) {\n        super('Cleaner', ...args);\n    }\n    static cleanAllAppData(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Cleaner', 0, 'cleanAllAppData', ...args);\n    }\n}\n__GLOBAL__.Cleaner = Cleaner;\nvar HttpClient = class HttpClient extends Base {\n    constructor(...args) {\n        super('HttpClient', ...args);\n    }\n    static get(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'get', ...args);\n    }\n    static post(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'post', ...args);\n    }\n    static download(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'download', ...args);\n    }\n    static upload(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'upload', ...args);\n    }\n}\n__GLOBAL__.HttpClient = HttpClient;\n";

    /**
     * The fourteen register calls run before evaluateJavaScript, matching the fourteen wrapper
     * classes in bridgeScript. The script is evaluated under the source name hummerx.js. The
     * context must already define the helper globals the script uses.
     */
    public static void registerModules(com.didi.hummer.context.ScriptContext context) {
        // Native invokers, in the same order as the classes in the bridge script
        context.register(new ImagePickerInvoker());
        // The script's Phone class has a single instance method, call, which reaches this invoker
        // with the instance's objID.
        context.register(new PhoneInvoker());
        // Cache exposes only static methods, so both arrive with object id 0. getDiskCacheSize is
        // one of the few calls whose native return value is handed back to JavaScript.
        context.register(new CacheInvoker());
        // UniPay sends four instance calls: openUniPay, openUniPrepay, closePay and closePrePay,
        // each with the instance's objID.
        context.register(new UniPayInvoker());
        // KopHttpClient's post, download and upload are static, so each reaches this invoker with
        // object id 0 and any result is dropped on the JavaScript side.
        context.register(new KopHttpClientInvoker());
        // WheelView's data and selectedPosition setters arrive here as setData and
        // setSelectedPosition. Reading either property in JavaScript returns the locally cached
        // value rather than querying this invoker.
        context.register(new WheelViewInvoker());
        // Logger.log is static and sends object id 0. Its return value is ignored by the script.
        context.register(new LoggerInvoker());
        // PhotoViewer's setClickListener method is forwarded under the native name setClickEvent,
        // so the name this invoker receives differs from the JavaScript one. The src setter
        // arrives as setSrc.
        context.register(new PhotoViewerInvoker());
        // Banner sends setData from its data setter, plus setCurrentItem and five listener-style
        // calls: onPageChange, onPageScroll, onPageScrollStateChange, onItemClick and onItemView.
        // All of them go out with the instance's objID.
        context.register(new BannerInvoker());
        // BottomSheetDialog's contentView setter sends the value through transSingleArg as
        // setContentView. setContentHeight, show and dismiss are plain instance calls.
        context.register(new BottomSheetDialogInvoker());
        // Omega's trackEvent and trackError are static calls with object id 0 whose results the
        // script discards.
        context.register(new OmegaInvoker());
        // Apollo's isApolloAllowed and readApolloParam are static. Unlike most calls, both return
        // the invoker's result to the JavaScript caller.
        context.register(new ApolloInvoker());
        // Cleaner has one static method, cleanAllAppData, sent with object id 0.
        context.register(new CleanerInvoker());
        // HttpClient mirrors KopHttpClient with an extra get method. All four calls are static
        // with object id 0, and none returns a value to JavaScript.
        context.register(new HttpClientInvoker());

        // 桥接脚本
        context.evaluateJavaScript(bridgeScript, "hummerx.js");
    }
}
