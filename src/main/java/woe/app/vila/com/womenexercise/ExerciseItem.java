package woe.app.vila.com.womenexercise;

/**
 * One exercise as the list and the practice screen show it; completed is the flag that
 * WorkoutData.saveCompletion writes back.
 */
public class ExerciseItem {
    public String name;
    public boolean completed;
    public int icon;
    public String htmlUrl;
    public String instructions;

    // The index is the item's row in WorkoutData's tables, which the list position already gives.
    public ExerciseItem(int index, String name, boolean completed, int icon, String htmlUrl, String instructions) {
        this.name = name;
        this.completed = completed;
        this.icon = icon;
        this.htmlUrl = htmlUrl;
        this.instructions = instructions;
    }
}
