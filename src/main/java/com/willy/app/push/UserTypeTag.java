/*
 * Tag strings for the eight user types that PushUtils sends to the push service. The comment above
 * each constant gives the user-type number that setPushTag and deletePushTag map to it.
 */
package com.willy.app.push;

public class UserTypeTag {
    //1区域运营商
    public static final String REGIONAL_OPERATORS = "regionalOperators";
    //2普通联盟店
    public static final String GENERAL_ALL_IANCESTORE = "generalAllianceStore";
    //3消费者
    public static final String CONSUMER="consumer";
    //4VIP会员
    public static final String VIP="vip";
    //5中级合作门店
    public static final String MIDLEVEL_ALLIANCESTORE="midlevelAllianceStore";
    //6高级合作门店
    public static final String SUPERIOR_ALLIANCESTORE="superiorAllianceStore";
    //7城市伙伴
    public static final String CITY_PARTNER="cityPartner";
    //8城市伙伴合作门店
    public static final String CITY_PARTNER_ALLIANCESTORE="cityPartnerAllianceStore";
}
