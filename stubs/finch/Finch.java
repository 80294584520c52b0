package finch;

// Stand-in for the Finch robot's own Java driver library: no robot is attached here, so each
// call prints what the robot was told or asked. sleep and the timed wheel call wait as the robot
// does. It has no sensors: every sensor query answers true.
public class Finch {

	public Finch() { System.out.println("Finch: connected"); }

	public void setLED(int red, int green, int blue) {
		System.out.println("Finch: setLED " + red + " " + green + " " + blue);
	}

	public void sleep(int ms) {
		System.out.println("Finch: sleep " + ms);
		pause(ms);
	}

	public void buzz(int frequency, int duration) {
		System.out.println("Finch: buzz " + frequency + " " + duration);
	}

	public void setWheelVelocities(double left, double right) {
		System.out.println("Finch: setWheelVelocities " + left + " " + right);
	}

	public void setWheelVelocities(double left, double right, int duration) {
		System.out.println("Finch: setWheelVelocities " + left + " " + right + " " + duration);
		pause(duration);
	}

	public void stopWheels() { System.out.println("Finch: stopWheels"); }

	public boolean isObstacle() { return ask("isObstacle"); }

	public boolean isBeakUp() { return ask("isBeakUp"); }

	public boolean isBeakDown() { return ask("isBeakDown"); }

	public boolean isFinchUpsideDown() { return ask("isFinchUpsideDown"); }

	public boolean isFinchLevel() { return ask("isFinchLevel"); }

	public void quit() { System.out.println("Finch: quit"); }

	// a sensor query: no sensors here, so the answer is true
	private boolean ask(String query) {
		System.out.println("Finch: " + query + " true");
		return true;
	}

	// waits the given milliseconds
	private void pause(int ms) {
		try { Thread.sleep(Math.max(ms, 0)); }
		catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}
}
