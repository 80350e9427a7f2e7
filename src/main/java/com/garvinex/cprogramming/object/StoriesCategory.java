/*
 * Mutable holder for one tutorial category: an int id, a name, a string id and a list of
 * StoriesType entries, read and replaced through getters and setters.
 */
package com.garvinex.cprogramming.object;

import java.util.List;

public class StoriesCategory {
    private int id;
    private String tutorial_name;
    private String tutorial_id;
    /**
     * Not set by either constructor, so it stays null until setStories is called.
     */
    private List<StoriesType> stories;

    public StoriesCategory(int id, String tutorial_name, String tutorial_id) {
        this.id = id;
        this.tutorial_name = tutorial_name;
        this.tutorial_id = tutorial_id;
    }

    /**
     * Leaves id at 0 and every reference field null, to be filled in later through the setters.
     */
    public StoriesCategory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTutorial_name() {
        return tutorial_name;
    }

    public void setTutorial_name(String tutorial_name) {
        this.tutorial_name = tutorial_name;
    }

    public String getTutorial_id() {
        return tutorial_id;
    }

    public void setTutorial_id(String tutorial_id) {
        this.tutorial_id = tutorial_id;
    }

    public List<StoriesType> getStories() {
        return stories;
    }

    public void setStories(List<StoriesType> stories) {
        this.stories = stories;
    }

    /**
     * The stories list appears through its own toString, so each element's toString shapes that
     * part of the output.
     */
    @Override
    public String toString() {
        return "StoriesCategory{" +
                "id=" + id +
                ", tutorial_name='" + tutorial_name + '\'' +
                ", tutorial_id='" + tutorial_id + '\'' +
                ", stories=" + stories +
                '}';
    }
}
