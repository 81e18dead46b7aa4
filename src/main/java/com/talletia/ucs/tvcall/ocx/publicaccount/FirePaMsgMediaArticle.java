/*
 * Holds eight independent String values behind plain getters and setters, with no validation,
 * derived values or required call order, so any subset may be set in any order.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaMsgMediaArticle {
	/**
	 * No field has an initializer, so each getter returns null until its matching setter has run.
	 */
	private String author;
	private String bodyLink;
	private String mainText;
	private String mediaUuid;
    private String originalLink;
    private String sourceLink;
    private String thumbLink;
	private String title;
    /**
     * @return String
     */
    public String getAuthor(){
        // Returns the stored reference itself; because String is immutable, a caller cannot change
        // the value held here through it.
        return author;
    }
    /**
     * @return String
     */
    public String getBodyLink(){
        return bodyLink;
    }
    /**
     * @return String
     */
    public String getMainText(){
        return mainText;
    }
    /**
     * @return String
     */
    public String getMediaUuid(){
        return mediaUuid;
    }
    /**
     * @return String
     */
    public String getOriginalLink(){
        return originalLink;
    }
    /**
     * @return String
     */
    public String getSourceLink(){
        return sourceLink;
    } 
    /**
     * @return String
     */
    public String getThumbLink(){
        return thumbLink;
    }
    /**
     * @return String
     */
    public String getTitle(){
        return title;
    }
    /**
     * @param cAuthor String
     */
    public void setAuthor(String cAuthor){
        // Stores the argument as given with no null or empty check, so passing null clears a value
        // set earlier.
        this.author = cAuthor;
    }
    /**
     * @param cBodyLink String
     */
    public void setBodyLink(String cBodyLink){
        this.bodyLink = cBodyLink;
    }
    /**
     * @param cMainText String
     */
    public void setMainText(String cMainText){
        this.mainText = cMainText;
    }
    /**
     * @param cMediaUuid String
     */
    public void setMediaUuid(String cMediaUuid){
        this.mediaUuid = cMediaUuid;
    }
    /**
     * @param cOriginalLink String
     */
    public void setOriginalLink(String cOriginalLink){
        this.originalLink = cOriginalLink;
    }
    /**
     * @param cSourceLink String
     */
    public void setSourceLink(String cSourceLink){
        this.sourceLink = cSourceLink;
    } 
    /**
     * @param cThumbLink String
     */
    public void setThumbLink(String cThumbLink){
        this.thumbLink = cThumbLink;
    }
    /**
     * @param cTitle String
     */
    public void setTitle(String cTitle){
        // As with every setter here, a repeated call overwrites the previous title, so the last
        // value set is the one returned.
        this.title = cTitle;
    }
}
