/*
 * Acts as one shared holder for UI callback objects: each field keeps one implementation of a
 * panel, actor or helper interface, and each field has exactly one plain getter and one plain
 * setter. Nothing is built here, so other code must call the setters to register implementations
 * before anyone reads them back. Every field starts as null, and no getter checks for that. No
 * method does more than read or write its single field, so the class has no order rules of its own
 * beyond set-before-get.
 */
package com.belririx.ui.interfaces;

/**
 * Has no explicit constructor, so the implicit no-argument one leaves every field null.
 * Registrations become visible to lookups only when the registering code and the looking-up code
 * hold the same instance.
 */
public class UiCenter {
	
	/**
	 * The fields have no access modifier, so any class in this package can read or overwrite them
	 * directly without the setters. The setters add no checks, so a direct write has the same
	 * effect as a setter call.
	 */
	HintInterface hintInterface;	
	NoAdsPanelInterface noAdsPanelInterface;
	NoHintsPanelInterface noHintsPanelInterface;
	AskFriendsInterface askFriendsInterface;	
	/**
	 * The two SpineActor-typed fields are stored and returned exactly like the panel fields.
	 * Nothing in this class treats them differently.
	 */
	FangyeSpineActorInterface fangyeSpineActorInterface;		
	SwitchThemePanelInterface switchThemePanelInterface;	
	ExitPanelInterface exitPanelInterface;
	MubuSpineActorInterface mubuSpineActorInterface;	
	ChooseShopPanelInterface chooseShopPanelInterface;	
	DailyHowtoplayPanelInterface dailyHowtoplayPanelInterface;	
	ShuffleInterface shuffleInterface;	
	ExtraWordPanelInterface extraWordPanelInterface;	
	FreeGiftPanelInterface freeGiftPanelInterface;	
	FreeHintsPanelInterface freeHintsPanelInterface;	
	ThemesPanelInterface themesPanelInterface;	
	PausePanelInterface pausePanelInterface;	
	LimitTimeOfferPanelInterface limitTimeOfferPanelInterface;	
	NewFreeGiftPanelInterface newFreeGiftPanelInterface;	
	ShopPanelInterface shopPanelInterface;	
	SettingsPanelInterface settingsPanelInterface;	
	HowtoplayPanelInterface howtoplayPanelInterface;
	RateusPanelInterface rateusPanelInterface;
	DevelopPanelInterface developPanelInterface;
	FacebookShopPanelInterface facebookShopPanelInterface;
	ChapterPanelInterface chapterPanelInterface;
	NewFeaturePanelInterface newFeaturePanelInterface;
	/**
	 * Typed to WhatnewPanelInterface, so whatever is stored here must supply showWhatNewPanel and
	 * hideWhatNewPanel.
	 */
	WhatnewPanelInterface whatnewPanelInterface;
	LoginFacebookPanelInterface loginFacebookPanelInterface ;
	HavingfunPanelInterface havingfunPanelInterface;
	DailyBonusPanelInterface dailyBonusPanelInterface;
	GetTheThemePanelInterface getTheThemePanelInterface;
	/**
	 * Although the type name ends in Processor rather than Panel, this reference is held and
	 * exposed the same way as every other field.
	 */
	AddCoinsProcessorInterface addCoinsProcessorInterface;
	FacebookLogoutPanelInterface  facebookLogoutPanelInterface;
	CoinBoxInterface coinBoxInterface;
	MiniGamePanelInterface miniGamePanelInterface;
	FeedbackPanelInterface  feedbackPanelInterface;
	QuanPanelInterface quanPanelInterface;
	Feedback2PanelInterface feedback2PanelInterface;	
	DailyJiesuanPanelInterface dailyJiesuanPanelInterface;
	MiniJiesuanPanelInterface miniJiesuanPanelInterface;
	/**
	 * No field is volatile and no accessor is synchronized. A reference set on one thread is
	 * therefore not guaranteed to be visible on another unless the threads are ordered some other
	 * way, such as running all registration and lookup on one thread.
	 */
	ToastInterface toastInterface ;
	MiniPausePanelInterface miniPausePanelInterface ;
	TimeoverPanelInterface timeoverPanelInterface ;
	MiniFinishPanelInterface miniFinishPanelInterface ;
	ChallengePanelInterface    challengePanelInterface;
	MiniFreeHintsPanelInterface miniFreeHintsPanelInterface;  
	/**
	 * Last of the held references. Adding a new one means adding a field here plus a matching
	 * getter and setter below, since nothing else in this class lists or iterates the fields.
	 */
	TimeLimitShopPanelInterface timeLimitShopPanelInterface;
	
	/**
	 * Returns whatever the matching setter stored last, or null if it was never called. Callers
	 * must null-check the result or be sure registration has already run.
	 */
	public MiniGamePanelInterface getMiniGamePanelInterface() {
		return miniGamePanelInterface;
	}
	/**
	 * Overwrites any earlier reference, because only one slot exists per type. Registering a
	 * second implementation silently drops the first, and passing null clears the slot.
	 */
	public void setMiniGamePanelInterface(
			MiniGamePanelInterface miniGamePanelInterface) {
		this.miniGamePanelInterface = miniGamePanelInterface;
	}
	/**
	 * The accessor pairs below follow a different order from the field list. Order has no effect,
	 * because each pair touches only its own field.
	 */
	public MiniFreeHintsPanelInterface getMiniFreeHintsPanelInterface() {
		return miniFreeHintsPanelInterface;
	}
	public void setMiniFreeHintsPanelInterface(
			MiniFreeHintsPanelInterface miniFreeHintsPanelInterface) {
		this.miniFreeHintsPanelInterface = miniFreeHintsPanelInterface;
	}
	public ChallengePanelInterface getChallengePanelInterface() {
		return challengePanelInterface;
	}
	public void setChallengePanelInterface(
			ChallengePanelInterface challengePanelInterface) {
		this.challengePanelInterface = challengePanelInterface;
	}
	public MiniPausePanelInterface getMiniPausePanelInterface() {
		return miniPausePanelInterface;
	}
	public void setMiniPausePanelInterface(
			MiniPausePanelInterface miniPausePanelInterface) {
		this.miniPausePanelInterface = miniPausePanelInterface;
	}
	public MiniFinishPanelInterface getMiniFinishPanelInterface() {
		return miniFinishPanelInterface;
	}
	public void setMiniFinishPanelInterface(
			MiniFinishPanelInterface miniFinishPanelInterface) {
		this.miniFinishPanelInterface = miniFinishPanelInterface;
	}
	public MiniJiesuanPanelInterface getMiniJiesuanPanelInterface() {
		return miniJiesuanPanelInterface;
	}
	public void setMiniJiesuanPanelInterface(
			MiniJiesuanPanelInterface miniJiesuanPanelInterface) {
		this.miniJiesuanPanelInterface = miniJiesuanPanelInterface;
	}
	/**
	 * Same contract as the other getters: null until setToastInterface has been called, and the
	 * latest value after that.
	 */
	public ToastInterface getToastInterface() {
		return toastInterface;
	}
	/**
	 * No copy is taken, so later changes to the passed object's state are seen by every caller
	 * that fetches it through the getter.
	 */
	public void setToastInterface(ToastInterface toastInterface) {
		this.toastInterface = toastInterface;
	}
	public QuanPanelInterface getQuanPanelInterface() {
		return quanPanelInterface;
	}
	public void setQuanPanelInterface(QuanPanelInterface quanPanelInterface) {
		this.quanPanelInterface = quanPanelInterface;
	}
	public Feedback2PanelInterface getFeedback2PanelInterface() {
		return feedback2PanelInterface;
	}
	public void setFeedback2PanelInterface(Feedback2PanelInterface feedback2PanelInterface) {
		this.feedback2PanelInterface = feedback2PanelInterface;
	}
	public FeedbackPanelInterface getFeedbackPanelInterface() {
		return feedbackPanelInterface;
	}
	public void setFeedbackPanelInterface(FeedbackPanelInterface feedbackPanelInterface) {
		this.feedbackPanelInterface = feedbackPanelInterface;
	}
	public DailyJiesuanPanelInterface getDailyJiesuanPanelInterface() {
		return dailyJiesuanPanelInterface;
	}
	public void setDailyJiesuanPanelInterface(
			DailyJiesuanPanelInterface dailyJiesuanPanelInterface) {
		this.dailyJiesuanPanelInterface = dailyJiesuanPanelInterface;
	}
	public TimeoverPanelInterface getTimeoverPanelInterface() {
		return timeoverPanelInterface;
	}
	public void setTimeoverPanelInterface(
			TimeoverPanelInterface timeoverPanelInterface) {
		this.timeoverPanelInterface = timeoverPanelInterface;
	}
	public FacebookShopPanelInterface getFacebookShopPanelInterface() {
		return facebookShopPanelInterface;
	}
	public void setFacebookShopPanelInterface(
			FacebookShopPanelInterface facebookShopPanelInterface) {
		this.facebookShopPanelInterface = facebookShopPanelInterface;
	}
	
	/**
	 * Hands back the stored object itself, not a wrapper. Calls on the result go straight to
	 * whatever implementation was last registered.
	 */
	public AddCoinsProcessorInterface getAddCoinsProcessorInterface() {
		return addCoinsProcessorInterface;
	}
	public void setAddCoinsProcessorInterface(
			AddCoinsProcessorInterface addCoinsProcessorInterface) {
		this.addCoinsProcessorInterface = addCoinsProcessorInterface;
	}
	public FacebookLogoutPanelInterface getFacebookLogoutPanelInterface() {
		return facebookLogoutPanelInterface;
	}
	public void setFacebookLogoutPanelInterface(
			FacebookLogoutPanelInterface facebookLogoutPanelInterface) {
		this.facebookLogoutPanelInterface = facebookLogoutPanelInterface;
	}
	public DailyBonusPanelInterface getDailyBonusPanelInterface() {
		return dailyBonusPanelInterface;
	}
	public void setDailyBonusPanelInterface(
			DailyBonusPanelInterface dailyBonusPanelInterface) {
		this.dailyBonusPanelInterface = dailyBonusPanelInterface;
	}
	public CoinBoxInterface getCoinBoxInterface() {
		return coinBoxInterface;
	}
	public void setCoinBoxInterface(CoinBoxInterface coinBoxInterface) {
		this.coinBoxInterface = coinBoxInterface;
	}
	public LoginFacebookPanelInterface getLoginFacebookPanelInterface() {
		return loginFacebookPanelInterface;
	}
	public void setLoginFacebookPanelInterface(
			LoginFacebookPanelInterface loginFacebookPanelInterface) {
		this.loginFacebookPanelInterface = loginFacebookPanelInterface;
	}
	public NewFreeGiftPanelInterface getNewFreeGiftPanelInterface() {
		return newFreeGiftPanelInterface;
	}
	public void setNewFreeGiftPanelInterface(NewFreeGiftPanelInterface newFreeGiftPanelInterface) {
		this.newFreeGiftPanelInterface = newFreeGiftPanelInterface;
	}
	public ChapterPanelInterface getChapterPanelInterface() {
		return chapterPanelInterface;
	}
	public void setChapterPanelInterface(ChapterPanelInterface chapterPanelInterface) {
		this.chapterPanelInterface = chapterPanelInterface;
	}
	/**
	 * Callers invoke showWhatNewPanel or hideWhatNewPanel on the result. For example, if
	 * setWhatnewPanelInterface was never called, getWhatnewPanelInterface().showWhatNewPanel()
	 * throws NullPointerException.
	 */
	public WhatnewPanelInterface getWhatnewPanelInterface() {
		return whatnewPanelInterface;
	}
	/**
	 * Storing a new panel here does not hide or otherwise notify the one it replaces. Any cleanup
	 * of the old panel is up to the caller.
	 */
	public void setWhatnewPanelInterface(WhatnewPanelInterface whatnewPanelInterface) {
		this.whatnewPanelInterface = whatnewPanelInterface;
	}
	/**
	 * The doubled Get comes from applying the get-plus-field-name pattern to a field already named
	 * getTheThemePanelInterface. Renaming this method breaks any caller that uses this exact name.
	 */
	public GetTheThemePanelInterface getGetTheThemePanelInterface() {
		return getTheThemePanelInterface;
	}
	public void setGetTheThemePanelInterface(GetTheThemePanelInterface getTheThemePanelInterface) {
		this.getTheThemePanelInterface = getTheThemePanelInterface;
	}
	public NewFeaturePanelInterface getNewFeaturePanelInterface() {
		return newFeaturePanelInterface;
	}
	public void setNewFeaturePanelInterface(NewFeaturePanelInterface newFeaturePanelInterface) {
		this.newFeaturePanelInterface = newFeaturePanelInterface;
	}
	public HavingfunPanelInterface getHavingfunPanelInterface() {
		return havingfunPanelInterface;
	}
	public void setHavingfunPanelInterface(
			HavingfunPanelInterface havingfunPanelInterface) {
		this.havingfunPanelInterface = havingfunPanelInterface;
	}
	public RateusPanelInterface getRateusPanelInterface() {
		return rateusPanelInterface;
	}
	public void setRateusPanelInterface(RateusPanelInterface rateusPanelInterface) {
		this.rateusPanelInterface = rateusPanelInterface;
	}
	/**
	 * Plain field read with no fallback or lazy creation. A null here means no hint implementation
	 * has been registered on this instance.
	 */
	public HintInterface getHintInterface() {
		return hintInterface;
	}
	public void setHintInterface(HintInterface hintInterface) {
		this.hintInterface = hintInterface;
	}
	public NoAdsPanelInterface getNoAdsPanelInterface() {
		return noAdsPanelInterface;
	}
	/**
	 * Accepts any implementation, including null, with no validation. The next
	 * getNoAdsPanelInterface call returns exactly this argument.
	 */
	public void setNoAdsPanelInterface(NoAdsPanelInterface noAdsPanelInterface) {
		this.noAdsPanelInterface = noAdsPanelInterface;
	}
	public NoHintsPanelInterface getNoHintsPanelInterface() {
		return noHintsPanelInterface;
	}
	public void setNoHintsPanelInterface(NoHintsPanelInterface noHintsPanelInterface) {
		this.noHintsPanelInterface = noHintsPanelInterface;
	}
	public AskFriendsInterface getAskFriendsInterface() {
		return askFriendsInterface;
	}
	public void setAskFriendsInterface(AskFriendsInterface askFriendsInterface) {
		this.askFriendsInterface = askFriendsInterface;
	}
	public SwitchThemePanelInterface getSwitchThemePanelInterface() {
		return switchThemePanelInterface;
	}
	public void setSwitchThemePanelInterface(
			SwitchThemePanelInterface switchThemePanelInterface) {
		this.switchThemePanelInterface = switchThemePanelInterface;
	}

	/**
	 * Like every getter here, this does not check the field, so call order during startup matters:
	 * read too early and the result is null.
	 */
	public DailyHowtoplayPanelInterface getDailyHowtoplayPanelInterface() {
		return dailyHowtoplayPanelInterface;
	}
	public void setDailyHowtoplayPanelInterface(
			DailyHowtoplayPanelInterface dailyHowtoplayPanelInterface) {
		this.dailyHowtoplayPanelInterface = dailyHowtoplayPanelInterface;
	}
	public FangyeSpineActorInterface getFangyeSpineActorInterface() {
		return fangyeSpineActorInterface;
	}
	public void setFangyeSpineActorInterface(
			FangyeSpineActorInterface fangyeSpineActorInterface) {
		this.fangyeSpineActorInterface = fangyeSpineActorInterface;
	}
	public ExitPanelInterface getExitPanelInterface() {
		return exitPanelInterface;
	}
	public void setExitPanelInterface(ExitPanelInterface exitPanelInterface) {
		this.exitPanelInterface = exitPanelInterface;
	}
	public MubuSpineActorInterface getMubuSpineActorInterface() {
		return mubuSpineActorInterface;
	}
	public void setMubuSpineActorInterface(
			MubuSpineActorInterface mubuSpineActorInterface) {
		this.mubuSpineActorInterface = mubuSpineActorInterface;
	}
	
	public ChooseShopPanelInterface getChooseShopPanelInterface() {
		return chooseShopPanelInterface;
	}
	public void setChooseShopPanelInterface(
			ChooseShopPanelInterface chooseShopPanelInterface) {
		this.chooseShopPanelInterface = chooseShopPanelInterface;
	}
	/**
	 * This pair sits among the shop-related accessors but, like the rest, touches only its own
	 * field.
	 */
	public TimeLimitShopPanelInterface getTimeLimitShopPanelInterface() {
		return timeLimitShopPanelInterface;
	}
	public void setTimeLimitShopPanelInterface(TimeLimitShopPanelInterface timeLimitShopPanelInterface) {
		this.timeLimitShopPanelInterface = timeLimitShopPanelInterface;
	}
	public ShuffleInterface getShuffleInterface() {
		return shuffleInterface;
	}
	public void setShuffleInterface(ShuffleInterface shuffleInterface) {
		this.shuffleInterface = shuffleInterface;
	}
	public ExtraWordPanelInterface getExtraWordPanelInterface() {
		return extraWordPanelInterface;
	}
	public void setExtraWordPanelInterface(
			ExtraWordPanelInterface extraWordPanelInterface) {
		this.extraWordPanelInterface = extraWordPanelInterface;
	}
	public FreeGiftPanelInterface getFreeGiftPanelInterface() {
		return freeGiftPanelInterface;
	}
	public void setFreeGiftPanelInterface(
			FreeGiftPanelInterface freeGiftPanelInterface) {
		this.freeGiftPanelInterface = freeGiftPanelInterface;
	}
	public FreeHintsPanelInterface getFreeHintsPanelInterface() {
		return freeHintsPanelInterface;
	}
	public void setFreeHintsPanelInterface(
			FreeHintsPanelInterface freeHintsPanelInterface) {
		this.freeHintsPanelInterface = freeHintsPanelInterface;
	}
	public ThemesPanelInterface getThemesPanelInterface() {
		return themesPanelInterface;
	}
	public void setThemesPanelInterface(ThemesPanelInterface themesPanelInterface) {
		this.themesPanelInterface = themesPanelInterface;
	}
	/**
	 * Returns the single stored reference. If two subsystems each registered their own pause
	 * panel, only the one set last would be returned.
	 */
	public PausePanelInterface getPausePanelInterface() {
		return pausePanelInterface;
	}
	public void setPausePanelInterface(PausePanelInterface pausePanelInterface) {
		this.pausePanelInterface = pausePanelInterface;
	}
	public LimitTimeOfferPanelInterface getLimitTimeOfferPanelInterface() {
		return limitTimeOfferPanelInterface;
	}
	public void setLimitTimeOfferPanelInterface(
			LimitTimeOfferPanelInterface limitTimeOfferPanelInterface) {
		this.limitTimeOfferPanelInterface = limitTimeOfferPanelInterface;
	}
	public ShopPanelInterface getShopPanelInterface() {
		return shopPanelInterface;
	}
	public void setShopPanelInterface(ShopPanelInterface shopPanelInterface) {
		this.shopPanelInterface = shopPanelInterface;
	}
	public SettingsPanelInterface getSettingsPanelInterface() {
		return settingsPanelInterface;
	}
	public void setSettingsPanelInterface(
			SettingsPanelInterface settingsPanelInterface) {
		this.settingsPanelInterface = settingsPanelInterface;
	}
	public HowtoplayPanelInterface getHowtoplayPanelInterface() {
		return howtoplayPanelInterface;
	}
	public void setHowtoplayPanelInterface(
			HowtoplayPanelInterface howtoplayPanelInterface) {
		this.howtoplayPanelInterface = howtoplayPanelInterface;
	}
	/**
	 * Same null-until-set behaviour as the rest.
	 */
	public DevelopPanelInterface getDevelopPanelInterface() {
		return developPanelInterface;
	}
	/**
	 * Last setter in the class, with the same rules as the others: no validation, and later calls
	 * replace earlier ones.
	 */
	public void setDevelopPanelInterface(DevelopPanelInterface developPanelInterface) {
		this.developPanelInterface = developPanelInterface;
	}

}
