{"views": [
  {"name": "lvChallenges", "type": "ListView", "left": 5, "top": 0, "width": 310, "height": 480}
]}
