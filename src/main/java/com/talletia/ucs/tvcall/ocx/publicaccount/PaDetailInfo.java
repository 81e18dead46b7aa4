package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * Detail record with public fields, so code may set them directly and skip the setters. The
 * strings start null and nothing is validated.
 */
public class PaDetailInfo {
	/**
	 * Fields with a c prefix get accessors named getc... and setc..., for example getcName. The
	 * bean property name is therefore cName.
	 */
	public String cPa_uuid;
	public String cType;
	public String cName;
	/**
	 * These int fields default to 0, so an unset value cannot be told apart from an explicit 0.
	 */
	public int activestatus;
	public int recommendlevel;
	public int subscribestatus;
	public int acceptstatus;
	public int idtype;
	/**
	 * The accessors for this field are getMemutype and setMemutype, spelled the same as the field.
	 */
	public int memutype;
	/**
	 * This int is kept apart from tel, and setting one never changes the other.
	 */
	public int telCap;
	public String tel;
	public String qrcode;
	/**
	 * Both times are kept as raw strings. No format is parsed or enforced here, so comparing them
	 * as text may not follow time order.
	 */
	public String menutimestamp;
	public String updatetime;
	public String email;
	public String field;
	public String addr;
	public String zip;
	public String cCompany;
	public String cIntro;
    public String logo;
	/**
	 * @return int
	 */
	public int getAcceptstatus() {
		return acceptstatus;
	}
	/**
	 * @return int
	 */
	public int getActivestatus() {
		return activestatus;
	}
	/**
	 * @return String
	 */
	public String getAddr() {
		return addr;
	}
	/**
	 * @return String
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @return String
	 */
	public String getField() {
		return field;
	}
	/**
	 * @return int
	 */
	public int getIdtype() {
		return idtype;
	}
	/**
	 * @return String
	 */
	public String getLogo() {
		return logo;
	}
	/**
	 * @return int
	 */
	public int getMemutype() {
		return memutype;
	}
	/**
	 * @return String
	 */
	public String getMenutimestamp() {
		return menutimestamp;
	}
	
	/**
	 * @return String
	 */
	public String getQrcode() {
		return qrcode;
	}
	/**
	 * @return int
	 */
	public int getRecommendlevel() {
		return recommendlevel;
	}
	/**
	 * @return int
	 */
	public int getSubscribestatus() {
		return subscribestatus;
	}
	/**
	 * @return String
	 */
	public String getTel() {
		return tel;
	}
	/**
	 * @return int
	 */
	public int getTelCap() {
		return telCap;
	}
	/**
	 * @return String
	 */
	public String getUpdatetime() {
		return updatetime;
	}
	/**
	 * @return String
	 */
	public String getZip() {
		return zip;
	}
	/**
	 * @return String
	 */
	public String getcCompany() {
		return cCompany;
	}
	/**
	 * @return String
	 */
	public String getcIntro() {
		return cIntro;
	}
	
	/**
	 * @return String
	 */
	public String getcName() {
		return cName;
	}
	/**
	 * @return String
	 */
	public String getcPa_uuid() {
		return cPa_uuid;
	}
	/**
	 * @return String
	 */
	public String getcType() {
		return cType;
	}
	/**
	 * @param cAcceptstatus int
	 */
	public void setAcceptstatus(int cAcceptstatus) {
		this.acceptstatus = cAcceptstatus;
	}
	/**
	 * @param cActivestatus int
	 */
	public void setActivestatus(int cActivestatus) {
		this.activestatus = cActivestatus;
	}
	/**
	 * @param cAddr String
	 */
	public void setAddr(String cAddr) {
		this.addr = cAddr;
	}
	/**
	 * @param cEmail String
	 */
	public void setEmail(String cEmail) {
		this.email = cEmail;
	}
	/**
	 * @param cField String
	 */
	public void setField(String cField) {
		this.field = cField;
	}
	/**
	 * @param cIdtype int
	 */
	public void setIdtype(int cIdtype) {
		this.idtype = cIdtype;
	}
	/**
	 * @param cLogo String
	 */
	public void setLogo(String cLogo) {
		this.logo = cLogo;
	}
	/**
	 * @param cMemutype int
	 */
	public void setMemutype(int cMemutype) {
		this.memutype = cMemutype;
	}
	/**
	 * @param cMenutimestamp String
	 */
	public void setMenutimestamp(String cMenutimestamp) {
		this.menutimestamp = cMenutimestamp;
	}
	
	/**
	 * @param cQrcode String
	 */
	public void setQrcode(String cQrcode) {
		this.qrcode = cQrcode;
	}
	/**
	 * @param cRecommendlevel int
	 */
	public void setRecommendlevel(int cRecommendlevel) {
		this.recommendlevel = cRecommendlevel;
	}
	/**
	 * @param cSubscribestatus int
	 */
	public void setSubscribestatus(int cSubscribestatus) {
		this.subscribestatus = cSubscribestatus;
	}
	/**
	 * @param cTel String
	 */
	public void setTel(String cTel) {
		this.tel = cTel;
	}
	/**
	 * @param cTelCap int
	 */
	public void setTelCap(int cTelCap) {
		this.telCap = cTelCap;
	}
	/**
	 * @param cUpdatetime String
	 */
	public void setUpdatetime(String cUpdatetime) {
		this.updatetime = cUpdatetime;
	}
	/**
	 * @param cZip String
	 */
	public void setZip(String cZip) {
		this.zip = cZip;
	}
	/**
	 * @param cCompany String
	 */
	public void setcCompany(String cCompany) {
		this.cCompany = cCompany;
	}
	/**
	 * @param cIntro String
	 */
	public void setcIntro(String cIntro) {
		this.cIntro = cIntro;
	}
	/**
	 * @param cName String
	 */
	public void setcName(String cName) {
		this.cName = cName;
	}
	/**
	 * @param cPa_uuid String
	 */
	public void setcPa_uuid(String cPa_uuid) {
		this.cPa_uuid = cPa_uuid;
	}
	/**
	 * @param cType String
	 */
	public void setcType(String cType) {
		this.cType = cType;
	}
}
