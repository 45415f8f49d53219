package callbacks

/** A callback interface of the app (ItemSetting.swipeCallback holds one, ServiceDispatcher implements it); no member is called on it. */
interface Callback
