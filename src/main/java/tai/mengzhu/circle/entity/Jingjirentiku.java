/*
 * Carries one question row through LitePal: a title, four option strings an1 to an4, answer,
 * myanswer and type, plus the state fields done, correct, wrong, favorite, zhangjie and yz. Every
 * private field is reached only through its own getter and setter pair. Callers therefore read and
 * write a row field by field before saving it through the inherited LitePalSupport methods.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class Jingjirentiku extends LitePalSupport {
    /**
     * Boxed Long, so it reads as null until a value is set, unlike the primitive fields below.
     */
    private Long id;
    private String title;
    private String  an1;
    private String  an2;
    private String an3;
    private String an4;
    private String  answer;
    private String myanswer;
    private String type;
    private boolean correct;
    /**
     * wrong and favorite are ints, not booleans, and start at 0 on a new object; what a nonzero
     * value means is left to callers.
     */
    private int wrong;
    private int favorite;
    /**
     * done and correct default to false, so a fresh question is neither done nor correct until
     * their setters run.
     */
    private boolean done;
    private String zhangjie;
    private int yz;
    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
    public String getZhangjie() {
        return zhangjie;
    }
    public void setZhangjie(String zhangjie) {
        this.zhangjie = zhangjie;
    }
    public int getYz() {
        return yz;
    }

    public void setYz(int yz) {
        this.yz = yz;
    }
    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAn1() {
        return an1;
    }

    public void setAn1(String an1) {
        this.an1 = an1;
    }

    public String getAn2() {
        return an2;
    }

    public void setAn2(String an2) {
        this.an2 = an2;
    }

    public String getAn3() {
        return an3;
    }

    public void setAn3(String an3) {
        this.an3 = an3;
    }

    public String getAn4() {
        return an4;
    }

    public void setAn4(String an4) {
        this.an4 = an4;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
