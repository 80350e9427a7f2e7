package com.garvinex.cprogramming.object;

/**
 * One story of a tutorial category, read from tutorials.json.
 */
public class StoriesType {
    private String name;

    public String getName() {
        return name;
    }
}
