// Stands in for the failure listener of Google's play-services tasks library.
package g5;

public interface i_2 {
  void onFailure(Exception exception);
}
