package com.galrabex.jkao.city.Bean;

import com.galrabex.jkao.bean.BaseCityBean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Lets IndexableLayout index an entry by a city name. The index text is read from and written into
 * the nick bean's city name, while mobile and avatar are only carried along for callers.
 */
public class UserEntity implements IndexableEntity{

    private String avatar;
    private BaseCityBean nick;
    private BaseCityBean mobile;

    @Override
    public void setFieldIndexBy(String name) {
        // Writes into the nick bean itself, so nick must be non-null before the list sets the
        // index.
        nick.setCityName(name);
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }

    @Override
    public String getFieldIndexBy() {
        return nick.getCityName();
    }



    public UserEntity(BaseCityBean nick, BaseCityBean mobile) {
        this.nick = nick;
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public BaseCityBean getMobile() {
        return mobile;
    }

    public void setMobile(BaseCityBean mobile) {
        this.mobile = mobile;
    }

    public BaseCityBean getNick() {
        return nick;
    }

    public void setNick(BaseCityBean nick) {
        this.nick = nick;
    }
}
